/*
 * Toggles the dashboard's background music on each press, flipping soundEnabled and the button
 * icon. If start throws IllegalStateException, the player is paused, yet sound still counts as on
 * and the on icon is shown.
 */
package ir.telbelio.zaynabiyeh;

import android.view.View;

final class DashboardSoundToggleListener implements View.OnClickListener {
	final DashboardActivityNew activity;

	DashboardSoundToggleListener(DashboardActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.soundEnabled) {
			activity.backgroundMusic.pause();
			activity.soundEnabled = false;
			activity.soundButton.setImageResource(R.drawable.btn_sound_off);
		} else {
			try {
				activity.backgroundMusic.start();
			} catch (IllegalStateException ex) {
				activity.backgroundMusic.pause();
			}
			activity.soundEnabled = true;
			activity.soundButton.setImageResource(R.drawable.btn_sound_on);
		}

	}
}
