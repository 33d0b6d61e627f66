/*
 * Opens a messaging app from the contact screen's send button, with a fixed address and an empty
 * body filled in.
 */
package ir.telbelio.zaynabiyeh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ErtebatSendClickListener implements View.OnClickListener {
	final ErtebatActivity activity;

	ErtebatSendClickListener(ErtebatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.putExtra("address", "30000000000000");
			sendIntent.putExtra("sms_body", "");
			sendIntent.setType("vnd.android-dir/mms-sms");
			activity.startActivity(sendIntent);
		} catch (Exception e) {
			// Any exception from starting the activity, such as no installed app handling this
			// type, is caught and reported with a long toast.
			Toast.makeText(activity.getApplicationContext(),
					"پیامک ارسال نشد، لطفا دوباره سعی کنید", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		}
	}
}
