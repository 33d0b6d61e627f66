/*
 * Checks GalleryActivity's thumbnail strip, the large view that follows the selection, each
 * thumbnail's border, and the long press that sets a wallpaper. Drawables are identified by the
 * resource id Robolectric records when it creates them. Selection changes arrive through the main
 * looper, so each test idles it after setSelection before reading the large view or the borders.
 */
package ir.telbelio.zaynabiyeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	private GalleryActivity activity;
	private Gallery gallery;
	private ImageView large;

	@Before
	public void setUp() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
				.putExtra("title", "گالری");
		activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		gallery = activity.findViewById(R.id.gallery);
		large = activity.findViewById(R.id.selected_imageview);
	}

	/**
	 * Images are compared by the resource they were loaded from, not by their pixels.
	 */
	private static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void showsItsTitleAndSixteenImages() {
		assertEquals("گالری", ((TextView) activity.findViewById(R.id.page_title_gallery)).getText().toString());
		assertEquals(16, gallery.getAdapter().getCount());
		// getItem returns the drawable resource id itself, so position 15 holds the last of the
		// sixteen images.
		assertEquals(R.drawable.zeynabiyeh_16, gallery.getAdapter().getItem(15));
		assertEquals(R.drawable.zeynabiyeh_1, resourceOf(((ImageView) gallery.getChildAt(0)).getDrawable()));
	}

	@Test
	public void selectingAnImageShowsItLargeAndHighlightsIt() {
		gallery.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.zeynabiyeh_3, resourceOf(large.getDrawable()));
		View selected = gallery.getSelectedView();
		// Needs more than one child so that the loop checks the unselected border as well as the
		// selected one.
		assertTrue(gallery.getChildCount() > 1);
		for (int i = 0; i < gallery.getChildCount(); i++) {
			View child = gallery.getChildAt(i);
			int border = child == selected ? R.drawable.selected_image_border : R.drawable.image_border;
			assertEquals(border, resourceOf(child.getBackground()));
		}
	}

	@Test
	public void aLongPressSetsTheSelectedImageAsWallpaperAndFirstWithoutSelection() {
		WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
		// Nothing has been selected yet, so the long press uses the first image.
		large.performLongClick();
		assertTrue(wallpaper.hasResourceWallpaper(R.drawable.zeynabiyeh_1));
		assertEquals("تصویر پس زمینه تغییر یافت", ShadowToast.getTextOfLatestToast());

		gallery.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		large.performLongClick();
		assertTrue(wallpaper.hasResourceWallpaper(R.drawable.zeynabiyeh_5));
		// The second wallpaper replaces the first rather than being added alongside it.
		assertFalse(wallpaper.hasResourceWallpaper(R.drawable.zeynabiyeh_1));
	}
}
