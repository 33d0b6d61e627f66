/*
 * Adapter that shows each drawable id from an int array as a padded 100 by 150 pixel ImageView,
 * reusing recycled views through an ImageHolder kept in the view's tag.
 */
package ir.telbelio.zaynabiyeh.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter{
	private Activity activity;
	int[] imageIds;
	/**
	 * Static, so these are shared by every ImageAdapter and only refer to the most recently bound
	 * view.
	 */
	private static ImageHolder holder;
	private static ImageView imageView;
	
	public ImageAdapter (Activity activity,int[] imageIds){
		this.activity = activity;
		this.imageIds = imageIds;
	}
	public int getCount() {
		return imageIds.length;
		
	}

	public Object getItem(int i) {
		// Autoboxes the id to Integer; getView casts it back before setImageResource.
		return imageIds[i];
	}

	public long getItemId(int i) {
		// Every position reports the same id, 0.
		return 0;
	}
	public View getView(int position, View view, ViewGroup viewgroup) {
		if (view == null) {
			holder = new ImageHolder();
			imageView = new ImageView(activity);
			imageView.setPadding(3, 3, 3, 3);
			view = imageView;
			holder.imageView= imageView;
			view.setTag(holder);
		} else {
			holder = (ImageHolder) view.getTag();
		}
		holder.imageView.setImageResource((Integer)getItem(position));
		holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.imageView.setLayoutParams(new Gallery.LayoutParams(100, 150));
		return view;
	}
}
