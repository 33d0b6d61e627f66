/*
 * Main menu screen: it loads the rows of the "fehrest" query into a list, plays looping background
 * music and lets a button turn that music on and off. The list cursor is shared with
 * DashboardItemClickListener, which reads row titles through readItemTitle. soundEnabled,
 * soundButton and backgroundMusic are shared with DashboardSoundToggleListener. Music follows the
 * lifecycle: onStart starts it, onResume starts or pauses it according to soundEnabled, onPause
 * pauses it and onDestroy releases it.
 */
package ir.telbelio.zaynabiyeh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import ir.telbelio.zaynabiyeh.util.DatabaseHelper;
import ir.telbelio.zaynabiyeh.util.TextCursorAdapter;

public class DashboardActivityNew extends Activity {
	String fontFileName = "BNazanin.ttf";
	Typeface font;
	boolean soundEnabled = true;
	boolean musicAllowed = true;
	ImageView soundButton;
	MediaPlayer backgroundMusic;
	Cursor contentCursor;
	private TextCursorAdapter adapter;

	// Titles are stored with every character shifted up by 500
	public String readItemTitle(int index) {
		// Moves the shared cursor to index and leaves it there; column 2 holds the stored title.
		contentCursor.moveToPosition(index);
		char[] rawTitle = contentCursor.getString(2).toCharArray();
		StringBuilder wordBuilder = new StringBuilder();
		for (char codePoint : rawTitle) {
			// Example: a stored char with code 565 comes back as 65.
			wordBuilder.append((char) (codePoint - 500));
		}
		return wordBuilder.toString();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.dashboard);
		font = Typeface.createFromAsset(getAssets(), "font/" + fontFileName);
		soundButton = findViewById(R.id.sound_btn_dashboard);
		backgroundMusic = MediaPlayer.create(this, R.raw.mirdamad_03);
		backgroundMusic.setLooping(true);
		soundButton.setOnClickListener(new DashboardSoundToggleListener(this));
		DatabaseHelper databaseHelper = new DatabaseHelper(getBaseContext());
		this.contentCursor = databaseHelper.queryByTitle("fehrest");
		ListView contentListView = findViewById(R.id.list_dashboard);
		String[] fromColumns = { "Content" };
		int[] toViews = { R.id.item_dashboard_img };
		// The last argument is the value ShowTextMEIActivity passes from its center extra; here it
		// is 0.
		adapter = new TextCursorAdapter(this, R.layout.item_dashboard, this.contentCursor, fromColumns, toViews, 0);
		contentListView.setAdapter(adapter);
		contentListView.setOnItemClickListener(new DashboardItemClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (musicAllowed) {
			backgroundMusic.pause();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (musicAllowed) {
			// onStart has already started playback just before this, so this branch pauses it
			// again when the user has turned sound off.
			if (soundEnabled)
				try {
					backgroundMusic.start();
				} catch (IllegalStateException ex) {
					// A player in an illegal state cannot start, so sound is marked off; the
					// toggle's next press tries start again.
					backgroundMusic.pause();
					soundEnabled = false;
				}
			else
				backgroundMusic.pause();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (musicAllowed) {
			try {
				backgroundMusic.start();
			} catch (IllegalStateException ex) {
				backgroundMusic.pause();
				soundEnabled = false;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backgroundMusic.release();
		adapter.changeCursor(null);
	}

}
