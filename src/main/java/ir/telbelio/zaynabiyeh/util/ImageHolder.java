package ir.telbelio.zaynabiyeh.util;

import android.widget.ImageView;

/**
 * Tag object that ImageAdapter attaches to each gallery cell it creates.
 */
class ImageHolder {
	
	/** 
	 * holds an ImageView.
	 * default visibility.
	 */
	ImageView imageView;
}
