/*
 * Click handler that flips the activity's playing flag, swaps the button icon to match the new
 * state, and either pauses the player or calls resumePlayback.
 */
package ir.telbelio.zaynabiyeh;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {

	final SoundActivity activity;
	
	PlayPauseClickListener(SoundActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The lock is this listener object, so it only serializes clicks routed through this same
		// instance.
		synchronized (this) {
			if (activity.playing) {
				activity.playing = false;
				activity.playButton.setImageResource(R.drawable.btn_play);
				activity.player.pause();
			} else {
				activity.playing = true;
				activity.playButton.setImageResource(R.drawable.btn_pause);
				activity.resumePlayback();
			}

		}
		}
	

}
