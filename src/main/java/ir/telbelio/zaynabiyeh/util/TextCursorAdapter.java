/*
 * Binds cursor rows to text items, decoding the third column and styling each line by its
 * two-letter prefix. viewType picks both the layout newView inflates and the TextView that
 * bindView looks up, so the two must agree. Text size comes from the "font_size" preference in
 * pixels, falling back to a point one third of the way from the minimum to the maximum font
 * dimension.
 */
package ir.telbelio.zaynabiyeh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import ir.telbelio.zaynabiyeh.R;

public class TextCursorAdapter extends SimpleCursorAdapter {

	private LayoutInflater inflater;
	int viewType;
	Context context;
	String fontName;
	Typeface typeface;
	SharedPreferences preferences;

	public TextCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int type) {
		super(context, layout, c, from, to);

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.viewType = type;
		// Loaded once per adapter and applied as the base typeface before any prefix overrides it.
		fontName = "BNazanin.ttf";
		typeface = Typeface.createFromAsset(context.getAssets(), "font/"
				+ fontName);

	}

	public void refresh() {
		// Only notifies observers, so bound rows are redrawn from the current cursor.
		super.notifyDataSetChanged();
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Everything below runs inside one catch-all, so a failure at any step leaves the view
		// partly bound with no error raised.
		try {

			TextView textView = null;
			if (viewType == 0) {
				textView = view.findViewById(R.id.item_dashboard_img);
			} else
				textView = view.findViewById(R.id.item_text);

			// getDimension returns pixels, matching COMPLEX_UNIT_PX below; for example, a minimum
			// of 12 and a maximum of 30 give 12 + 18/3 = 18.
			float fontSizeDefault = this.context.getResources().getDimension(R.dimen.font_size_min)
								+((this.context.getResources().getDimension(R.dimen.font_size_max)-
								this.context.getResources().getDimension(R.dimen.font_size_min))/3);
			// Read on every bind; the stored string is parsed as a float, so a non-numeric value
			// throws and is swallowed by the catch.
			preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
			if (textView != null) {
				// Column index 2 holds the encoded text; a null value fails on toCharArray and
				// ends binding through the catch.
				String text = cursor.getString(2);
				StringBuilder stringbuilder = new StringBuilder();
				// stored text is shifted by 500 code points
				for (char c : text.toCharArray()) {
					stringbuilder.append((char) (c - 500));
				}
				textView.setTypeface(typeface);

				// a two-letter prefix selects the style of the line
				if (stringbuilder.toString().startsWith("bc")) {
					// Loads the bold typeface from assets on every bind with this prefix, unlike
					// the base typeface, which is cached in the constructor.
					textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
							"font/BZarBd.ttf"));
					textView.setGravity(Gravity.CENTER);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(preferences.getString("font_size", String.valueOf(fontSizeDefault))));

					textView.setTextColor(Color.parseColor("#bf8a0a"));
					textView.setText(stringbuilder.toString().substring(2));
				} else {
					// For example, decoded text "brHello" appears right-aligned in blue as
					// "Hello".
					if (stringbuilder.toString().startsWith("br")) {
						textView.setGravity(Gravity.RIGHT);
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(preferences.getString("font_size", String.valueOf(fontSizeDefault))));
						textView.setTextColor(Color.BLUE);
						textView.setText(stringbuilder.toString().substring(2));
					} else {
						if (stringbuilder.toString()
								.startsWith("bl")) {
							textView.setGravity(Gravity.LEFT);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(preferences.getString("font_size", String.valueOf(fontSizeDefault))));
							textView.setTextColor(Color.BLUE);
							textView.setText(stringbuilder.toString()
									.substring(2));
						} else {
							if (stringbuilder.toString()
									.startsWith("sc")) {
								textView.setGravity(Gravity.CENTER);
								textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(preferences.getString("font_size", String.valueOf(fontSizeDefault))));
								textView.setTextColor(Color.BLUE);
								textView.setText(stringbuilder
										.toString()
										.substring(2));
							} else {
								if (stringbuilder.toString()
										.startsWith("sr")) {
									textView.setGravity(Gravity.RIGHT);
									textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(preferences.getString("font_size", String.valueOf(fontSizeDefault))));
									textView.setTextColor(Color.BLUE);
									textView.setText(stringbuilder
											.toString()
											.substring(2));
								} else {
									if (stringbuilder.toString()
											.startsWith("cc")) {
										// Same bold typeface as the "bc" case, but colored black
										// instead.
										textView.setTypeface(Typeface
												.createFromAsset(
														context.getAssets(),
														"font/BZarBd.ttf"));
										textView.setGravity(Gravity.CENTER);
										textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(preferences.getString("font_size", String.valueOf(fontSizeDefault))));
										textView.setTextColor(Color.BLACK);
										textView.setText(stringbuilder
												.toString()
												.substring(2));
									} else {
										// For unprefixed lines, viewType 0 keeps the layout's text
										// size and switches to the mitra typeface, while any other
										// type sets gravity and the preference size.
										if (viewType != 0) {
											if (viewType == 1)
												textView.setGravity(Gravity.RIGHT);
											else
												textView.setGravity(Gravity.CENTER);
											
											textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(preferences.getString("font_size", String.valueOf(fontSizeDefault))));

										} else {
											textView.setTypeface(Typeface
													.createFromAsset(
															context.getAssets(),
															"font/mitra.ttf"));
										}
										textView.setTextColor(Color.BLACK);
										textView.setText(stringbuilder
												.toString());
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The layout chosen here must contain the view id that bindView looks up for the same
		// viewType.
		return viewType == 0 ? inflater.inflate(R.layout.item_dashboard,
				parent, false) : inflater.inflate(R.layout.item_show_text,
				parent, false);
	}
}
