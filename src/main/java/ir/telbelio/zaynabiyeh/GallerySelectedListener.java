/*
 * Keeps the gallery's selectedIndex in step with the selected item, then redraws the borders and
 * shows the full image for it.
 */
package ir.telbelio.zaynabiyeh;

import android.view.View;
import android.widget.AdapterView;

final class GallerySelectedListener implements AdapterView.OnItemSelectedListener {
	final GalleryActivity  activity;

	GallerySelectedListener(GalleryActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		activity.highlightItem(activity.selectedIndex);
		activity.showImage(activity.selectedIndex);
	}

	/**
	 * selectedIndex keeps its last value when the selection clears.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
