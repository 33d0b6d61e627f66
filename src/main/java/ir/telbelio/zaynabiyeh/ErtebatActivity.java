/*
 * Contact screen: it shows the title passed in the "title" extra, two joined text resources and a
 * send button whose click ErtebatSendClickListener handles.
 */
package ir.telbelio.zaynabiyeh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ErtebatActivity extends Activity {

	String title;
	String defaultMessage = "لطفا متن را وارد نمایید";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.ertebat);

		// The title and the body use two different asset fonts, and both are loaded again on every
		// creation.
		Typeface font = Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf");
		title = getIntent().getStringExtra("title");
		TextView pageTitle = findViewById(R.id.page_title_ertebat);
		pageTitle.setTypeface(font);
		pageTitle.setText(title);

		TextView text1 = findViewById(R.id.text_ertebat1);
		sendButton = findViewById(R.id.btn_send_sms);
		Typeface normalFont = Typeface.createFromAsset(getAssets(), "font/mitra.ttf");

		text1.setTypeface(normalFont);
		// The two string resources are shown as one text, separated by a line break.
		text1.setText(this.getString(R.string.ertebat_text_1) + "\n" + this.getString(R.string.ertebat_text_2));
		sendButton.setTypeface(normalFont);
		sendButton.setText(sendButton.getText().toString());

		sendButton.setOnClickListener(new ErtebatSendClickListener(this));

	}

	/**
	 * Assigned in onCreate, so it is null until then.
	 */
	Button sendButton;

}
