/*
 * Splash screen: it shows the splash layout full screen, then after splashDelay milliseconds runs
 * a SplashThread posted on a Handler of the creating thread.
 */
package ir.telbelio.zaynabiyeh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreenMEIActivity extends Activity {

	/**
	 * Milliseconds the splash stays up before SplashThread runs.
	 */
	private int splashDelay = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.splash);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		new Handler().postDelayed(new SplashThread(this), splashDelay);
	}

}
