/*
 * Touch listener that hands the touched view to the activity's seekPlayer on every touch event,
 * whatever its action.
 */
package ir.telbelio.zaynabiyeh;

import android.view.MotionEvent;
import android.view.View;

final class SoundActivityTouchListener implements View.OnTouchListener {

	final SoundActivity activity;
	
	SoundActivityTouchListener(SoundActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	
		activity.seekPlayer(v);
		// Returning false leaves the event unconsumed, so the view still gets its own touch
		// handling.
		return false;
	}

}
