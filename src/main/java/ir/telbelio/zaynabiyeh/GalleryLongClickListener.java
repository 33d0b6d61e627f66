/*
 * Sets the device wallpaper to the image at the gallery's selectedIndex when the large image is
 * long-pressed; before any selection that index is 0, the first image.
 */
package ir.telbelio.zaynabiyeh;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

final class GalleryLongClickListener implements View.OnLongClickListener {
	final GalleryActivity activity;

	GalleryLongClickListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
		try {
			wallpaperManager.setResource(activity.imageIds[activity.selectedIndex]);
			Toast.makeText(activity, "تصویر پس زمینه تغییر یافت", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returning false leaves the long click unconsumed; the toast appears only when
		// setResource succeeds.
		return false;
	}
}
