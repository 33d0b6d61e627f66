/*
 * Click handler that keeps the play button icon in step with the playing flag, then calls
 * changeTrack(0), reloadPlayer and resumePlayback on the activity.
 */
package ir.telbelio.zaynabiyeh;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {

	final SoundActivity activity;
	
	PreviousClickListener(SoundActivity activity)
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
		activity.changeTrack(0);
		activity.reloadPlayer();
		activity.resumePlayback();
	}

	
}
