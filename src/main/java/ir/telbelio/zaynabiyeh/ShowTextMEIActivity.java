/*
 * Text reader screen: it queries the database rows keyed by the textFile extra, shows them in a
 * list through TextCursorAdapter and offers a seek bar for the font size. The size is kept in
 * default SharedPreferences under "font_size" as a string. TextSizeTouchListener writes it through
 * prefs and prefsEditor and refreshes adapter, so those fields must be set here first.
 */
package ir.telbelio.zaynabiyeh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.telbelio.zaynabiyeh.util.DatabaseHelper;
import ir.telbelio.zaynabiyeh.util.TextCursorAdapter;

@SuppressLint("ClickableViewAccessibility")
public class ShowTextMEIActivity extends Activity{

	String title;
	int[] images;
	int position;
	String[] fehrestList;
	String[] itemTitles;
	TextView titleView;
	DatabaseHelper database;
	ListView listView;
	TextCursorAdapter adapter;
	SharedPreferences.Editor prefsEditor ;
	String textFile;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.show_text);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		Typeface font = Typeface.createFromAsset(getAssets(),"font/mitra.ttf");
		title = getIntent().getStringExtra("title");
		// Defaults to 1 when the sender omits center.
		int center = getIntent().getIntExtra("center", 1);
		textFile = getIntent().getStringExtra("textFile");

		// The list extras are read only when a fehrestList array is supplied; otherwise these
		// fields stay null and position stays 0.
		if (getIntent().getStringArrayExtra("fehrestList") != null) {
			fehrestList = getIntent().getStringArrayExtra("fehrestList");
			itemTitles = getIntent().getStringArrayExtra("fehrestItem");
			position = getIntent().getIntExtra("position", 0);
			images = getIntent().getIntArrayExtra("image");
		}
		titleView = findViewById(R.id.page_title);
		titleView.setTypeface(font);
		titleView.setText(title);
		database = new DatabaseHelper(getBaseContext());

		Cursor cursor = database.queryByTitle(textFile);

		listView = findViewById(R.id.show_text_list);
		String[] columns = new String[] { "Content" };
		int[] to = new int[] { R.id.item_text };
		adapter = new TextCursorAdapter(this,   R.layout.item_show_text,
				cursor,
				columns, to, center);
		listView.setAdapter(adapter);

		SeekBar seekSize = findViewById(R.id.change_size_seekbar);
		// The seek bar works in pixel offsets above the minimum size, since getDimension returns
		// pixels. Example with min 16 px and max 46 px: the bar's max is 30, the default size is
		// 30/3 + 16 = 26 and the starting progress is 26 − 16 = 10.
		seekSize.setMax((int) (getResources().getDimension(R.dimen.font_size_max) - getResources()
				.getDimension(R.dimen.font_size_min)));

		// Default font size is one third of the way between min and max
		seekSize.setProgress(Integer.parseInt(prefs.getString("font_size", String
				.valueOf((int) ((getResources().getDimension(R.dimen.font_size_max) - getResources().getDimension(
						R.dimen.font_size_min)) / 3f + getResources().getDimension(R.dimen.font_size_min)))))
				- (int) (getResources().getDimension(R.dimen.font_size_min)));

		seekSize.setOnTouchListener(new TextSizeTouchListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hands the adapter a null cursor when the screen is destroyed.
		adapter.changeCursor(null);
	}

	SharedPreferences prefs;
	
}
