/*
 * Image gallery: a strip of sixteen drawables sits above one large view of the selected image.
 * GallerySelectedListener stores each selection in selectedIndex, redraws the borders through
 * highlightItem and shows the image through showImage. GalleryLongClickListener reads the same
 * index to set the wallpaper. Gallery positions index imageIds directly, because the adapter is
 * built from that array.
 */
package ir.telbelio.zaynabiyeh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import ir.telbelio.zaynabiyeh.util.ImageAdapter;

public class GalleryActivity extends Activity {
	private ImageAdapter imageAdapter;
	private Gallery gallery;
	private ImageView selectedImage;
	int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.gallery);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Typeface font = Typeface.createFromAsset(getAssets(), "font/mitra.ttf");
		title = getIntent().getStringExtra("title");
		TextView pageTitle = findViewById(R.id.page_title_gallery);
		pageTitle.setTypeface(font);
		pageTitle.setText(title);
		setupViews();

	}

	String title;

	private void setupViews() {
		selectedImage = findViewById(R.id.selected_imageview);
		gallery = findViewById(R.id.gallery);
		selectedImage.setOnLongClickListener(new GalleryLongClickListener(this));
		gallery.setOnItemSelectedListener(new GallerySelectedListener(this));

		imageAdapter = new ImageAdapter(this, imageIds);

		gallery.setAdapter(imageAdapter);
	}

	int[] imageIds = { R.drawable.zeynabiyeh_1, R.drawable.zeynabiyeh_2, R.drawable.zeynabiyeh_3, R.drawable.zeynabiyeh_4, R.drawable.zeynabiyeh_5,
			R.drawable.zeynabiyeh_6, R.drawable.zeynabiyeh_7, R.drawable.zeynabiyeh_8, R.drawable.zeynabiyeh_9, R.drawable.zeynabiyeh_10,
			R.drawable.zeynabiyeh_11, R.drawable.zeynabiyeh_12, R.drawable.zeynabiyeh_13, R.drawable.zeynabiyeh_14, R.drawable.zeynabiyeh_15,
			R.drawable.zeynabiyeh_16 };

	final void highlightItem(int position) {
		// getChildCount counts only the item views the gallery currently holds, so only those are
		// reset to the plain border before the selected view gets the highlighted one.
		int childCount = gallery.getChildCount();
		for (int i = 0; i < childCount; i++) {
			ImageView galleryItem = (ImageView) gallery.getChildAt(i);
			galleryItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_border));
			galleryItem.setPadding(3, 3, 3, 3);
		}
		ImageView selectedView = (ImageView) gallery.getSelectedView();
		selectedView.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_image_border));
		selectedView.setPadding(3, 3, 3, 3);
	}

	final void showImage(int position) {
		// position must be 0 to 15 to index imageIds; FIT_XY stretches the image to the view's
		// size without keeping its aspect ratio.
		selectedImage.setImageResource(imageIds[position]);
		selectedImage.setScaleType(ImageView.ScaleType.FIT_XY);
	}

}
