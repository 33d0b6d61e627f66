/*
 * Click handler that sets the play button icon from the activity's playing flag, then calls
 * changeTrack(1), reloadPlayer and resumePlayback on the shared activity, in that order.
 */
package ir.telbelio.zaynabiyeh;

import android.view.View;

final class NextClickListener implements View.OnClickListener {

	final SoundActivity activity;
	
	NextClickListener(SoundActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.playing) {
		activity.playButton.setImageResource(R.drawable.btn_pause);
		}
		else{
			activity.playButton.setImageResource(R.drawable.btn_play);
		}
		activity.changeTrack(1);
		activity.reloadPlayer();
		activity.resumePlayback();
	}

	
}
