/*
 * Saves the font size from the seek bar on every touch event, then refreshes the text list.
 */
package ir.telbelio.zaynabiyeh;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

@SuppressLint("ClickableViewAccessibility")
final class TextSizeTouchListener implements View.OnTouchListener {
	final ShowTextMEIActivity activity;

	TextSizeTouchListener(ShowTextMEIActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		SeekBar seekBar = (SeekBar) v;
		activity.prefsEditor = activity.prefs.edit();
		// The stored size is progress plus the minimum, undoing onCreate's offset; this runs
		// before the seek bar handles the touch, so it saves the value from the previous event.
		activity.prefsEditor.putString("font_size", String.valueOf(seekBar.getProgress()
				+ (int) (activity.getResources().getDimension(R.dimen.font_size_min))));
		activity.prefsEditor.commit();
		activity.adapter.refresh();
		return false;
	}
}
