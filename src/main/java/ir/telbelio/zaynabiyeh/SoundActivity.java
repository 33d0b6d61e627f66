/*
 * Audio player screen: it collects audio file names from the asset root (storageType 0) or the
 * public Music folder (storageType 1). It builds a SoundPlayer for the file at currentIndex and
 * drives a progress bar from it. changeTrack only moves currentIndex, and reloadPlayer must follow
 * it to swap the player. While playing, updateProgress posts a refresh each second through
 * handler, and onDestroy clears that queue before releasing the player.
 */
package ir.telbelio.zaynabiyeh;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ir.telbelio.zaynabiyeh.util.SoundPlayer;

public class SoundActivity extends Activity{

	Random random;
	List<String> filePaths;
	List<String> displayNames;
	AssetManager assetManager;
	File musicDir;
	File pictureDir;
	ImageView imageView;

	// files with one of these extensions will be accepted as music
	private static final String[] audioExtensions = { ".mp3", ".mid", ".wav", ".ogg", ".mp4", ".amr" };

	/**
	 * The currently used player
	 */
	SoundPlayer player;
	boolean shuffle;
	boolean playing;
	int currentIndex;
	/**
	 * 0 selects assets and 1 external storage; listFiles and createPlayer return null for other
	 * values.
	 */
	int storageType;

	ImageView playButton;
	private ImageView nextButton;
	private ImageView prevButton;
	private SeekBar progressBar;

	private final Handler handler = new Handler();

	private void initPlayer(int storage) {
		imageView = findViewById(R.id.image_sound);
		playButton = findViewById(R.id.play_btn);
		filePaths = new ArrayList<>();
		displayNames = new ArrayList<>();
		assetManager = getAssets();
		currentIndex = 0;
		shuffle = false;
		playing = false;
		random = new Random();
		storageType = storage;
		collectAudioFiles(listFiles());
		reloadPlayer();
	}

	/**
	 * Seeks the player to the selected position
	 * 
	 * @param v
	 *            The view invoking this method
	 */
	void seekPlayer(View v) {
		if (player.isPlaying()) {
			SeekBar sb = (SeekBar) v;
			player.seekTo(sb.getProgress());
		}
	}

	private void collectAudioFiles(String[] files) {
		// A null listing, from a failed asset read or unmounted storage, leaves both lists empty;
		// otherwise the two lists grow together, so one index addresses both.
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (hasAudioExtension(files[i])) {
					filePaths.add(files[i]);
					// Drops the last four characters, the length of every listed extension:
					// "track.mp3" becomes "track".
					displayNames.add(files[i].substring(0, files[i].length() - 4));
				}
			}
		}
	}

	private boolean hasAudioExtension(String filepath) {
		boolean result = false;
		for (int i = 0; i < audioExtensions.length; i++) {
			// Matches the extension anywhere in the name, not only at its end, so "a.mp3.txt" also
			// counts.
			if (filepath.contains(audioExtensions[i])) {
				result = true;
				break;
			}
		}
		return result;
	}

	private SoundPlayer createPlayer(int storage) {
		SoundPlayer newPlayer = null;
		FileDescriptor fd;
		switch (storage) {
		case 0:
			/* load from assets */
			try {
				// Both branches open the file at currentIndex; on an IOException the method
				// returns null.
				AssetFileDescriptor afd = assetManager.openFd(filePaths.get(currentIndex));
				newPlayer = new SoundPlayer(afd);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				// musicDir is set only by listFiles for storage 1, so that listing must have run
				// first.
				fd = new FileInputStream(new File(musicDir, filePaths.get(currentIndex))).getFD();
				newPlayer = new SoundPlayer(fd);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
		return newPlayer;
	}

	private String[] listFiles() {
		String[] files = null;
		if (storageType == 0) {
			/* list assets */
			try {
				files = getAssets().list("");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (storageType == 1) {
			/* list external files */
			String state = Environment.getExternalStorageState();
			// External storage is read only when it is mounted, read-only included; otherwise
			// files stays null.
			if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
				pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				files = musicDir.list();
			}
		}
		return files;
	}

	final void reloadPlayer() {
		if (player != null) {
			// The old player is released before the replacement is built, so only one player holds
			// a file at a time.
			player.release();
		}
		if (filePaths.size() > 0) {
			player = createPlayer(storageType);
			// The bar's range is the track's duration, so its progress and the player's position
			// share units.
			progressBar.setMax(player.getDuration());
		}
	}

	final void changeTrack(int dir) {
		// dir 0 steps back and 1 steps forward, both wrapping: with 5 files, 0 back becomes 4 and
		// 4 forward becomes 0; other values leave the index unchanged.
		if (dir == 0) {
			currentIndex--;
			if (currentIndex < 0) {
				currentIndex = filePaths.size() - 1;
			}
		} else if (dir == 1) {
			currentIndex++;
			if (currentIndex > filePaths.size() - 1) {
				currentIndex = 0;
			}
		}
		if (shuffle) {
			// Shuffle replaces the stepped index with a random one, moving forward past the
			// current index: with 5 files, current 2 and a draw of 2, the result is 3.
			int newPos = random.nextInt(filePaths.size());
			while (newPos == currentIndex) {
				newPos++;
				if (newPos > filePaths.size() - 1) {
					newPos = 0;
				}
			}
			currentIndex = newPos;
		}
	}

	final void resumePlayback() {
		// Playback starts only while playing is set; onPause clears it.
		if (playing) {
			if (player != null) {
				try {
					player.play();
					updateProgress();
				} catch (IllegalStateException e) {
					player.pause();
				}
			}
		}
	}

	/**
	 * While playing, posts a RefreshRunnable after 1000 ms. Once playback stops, it pauses, clears
	 * playing and shows the play icon.
	 */
	public void updateProgress() {
		progressBar.setProgress(player.getCurrentPosition());
		if (player.isPlaying()) {
			handler.postDelayed(new RefreshRunnable(this), 1000);
		} else {
			player.pause();
			playing = false;
			playButton.setImageResource(R.drawable.btn_play);
			progressBar.setProgress(player.getCurrentPosition());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.sound);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Typeface font = Typeface.createFromAsset(getAssets(), "font/mitra.ttf");
		TextView title = findViewById(R.id.sound_title);
		title.setTypeface(font);
		title.setText(getString(R.string.sound));
		playButton = findViewById(R.id.play_btn);
		nextButton = findViewById(R.id.next_btn);
		prevButton = findViewById(R.id.prev_btn);
		progressBar = findViewById(R.id.change_music_seekbar);
		// Needs at least one audio file in assets, because reloadPlayer reads the player's
		// duration.
		initPlayer(0);
		progressBar.setOnTouchListener(new SoundActivityTouchListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));

		nextButton.setOnClickListener(new NextClickListener(this));
		prevButton.setOnClickListener(new PreviousClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// playing is cleared, so resumePlayback does nothing until it is set again; onResume does
		// not restart playback.
		player.pause();
		playing = false;
	}

	@Override
	public void onResume() {
		super.onResume();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending refresh callbacks are removed first, so none of them reads from the released
		// player.
		handler.removeCallbacksAndMessages(null);
		player.release();
	}

}
