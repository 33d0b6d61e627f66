/*
 * Thread whose run starts DashboardActivityNew from the splash activity and then finishes the
 * splash activity so it leaves the back stack.
 */
package ir.telbelio.zaynabiyeh;

import android.content.Intent;

final class SplashThread extends Thread {
	final SplashScreenMEIActivity activity;
	
	SplashThread(SplashScreenMEIActivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
	public void run() {

		Intent intent = new Intent(activity, DashboardActivityNew.class);
		
		activity.startActivity(intent);
		activity.finish();
	}
	}
