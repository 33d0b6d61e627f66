/*
 * Drives SoundActivity's player through its controls and checks track order, the seek bar and the
 * play icon. Every track reports Host's 10000 ms unless a test swaps the provider, so the bar's
 * maximum starts at that duration. Behaviour tied to time, such as the bar's update each second
 * and the end of a track, is reached by advancing the main looper.
 */
package ir.telbelio.zaynabiyeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SoundActivityTest {
	private ActivityController<SoundActivity> controller;
	private SoundActivity activity;
	private ImageView play;
	private SeekBar bar;

	@Before
	public void setUp() {
		Host.prepare();
		controller = Robolectric.buildActivity(SoundActivity.class).setup();
		activity = controller.get();
		play = activity.findViewById(R.id.play_btn);
		bar = activity.findViewById(R.id.change_music_seekbar);
	}

	private int playIcon() {
		return shadowOf(play.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Sets the progress before the down event so the touch handling sees the new value. Idling the
	 * looper then runs whatever that handling posted.
	 */
	private void touchBar(int progress) {
		bar.setProgress(progress);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsTheAudioFilesAtTheRootOfAssets() {
		assertEquals(Arrays.asList("track_1.wav", "track_2.wav", "track_3.wav"), activity.filePaths);
		assertEquals(Host.DURATION, bar.getMax());
	}

	@Test
	public void playPausesOnTheSecondPressAndTheBarFollowsEverySecond() {
		play.performClick();
		assertTrue(activity.player.isPlaying());
		assertEquals(R.drawable.btn_pause, playIcon());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// One second of looper time advances the player to 1000 ms, and the bar copies that
		// position.
		assertEquals(1000, bar.getProgress());

		play.performClick();
		assertFalse(activity.player.isPlaying());
		assertEquals(R.drawable.btn_play, playIcon());
	}

	@Test
	public void nextAndPreviousWrapAndKeepPlaying() {
		ImageView next = activity.findViewById(R.id.next_btn);
		ImageView previous = activity.findViewById(R.id.prev_btn);
		previous.performClick();
		// Previous from track 0 wraps to index 2, the last of the three files, and does not start
		// playback when nothing was playing.
		assertEquals(2, activity.currentIndex);
		assertFalse(activity.player.isPlaying());

		play.performClick();
		next.performClick();
		assertEquals(0, activity.currentIndex);
		next.performClick();
		assertEquals(1, activity.currentIndex);
		// Next moved from index 2 to 0 and then to 1 while playing, and switching tracks kept the
		// player running.
		assertTrue(activity.player.isPlaying());
		assertEquals(R.drawable.btn_pause, playIcon());
		previous.performClick();
		assertEquals(0, activity.currentIndex);
		assertTrue(activity.player.isPlaying());
	}

	@Test
	public void aTrackThatPlayedToItsEndStartsAgainOnOnePress() {
		// The next track's player throws where a device's player does.
		ShadowMediaPlayer.setCreateListener(
				(player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		activity.findViewById(R.id.next_btn).performClick();
		play.performClick();
		// Eleven seconds pass the 10000 ms end of the track, so completion has reset the icon to
		// play.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals(R.drawable.btn_play, playIcon());

		// One press is enough to restart after completion. Under EMULATE, a call the completed
		// player does not accept would throw here instead.
		play.performClick();
		assertTrue(activity.player.isPlaying());
		assertEquals(R.drawable.btn_pause, playIcon());
	}

	@Test
	public void theBarTakesTheLengthOfTheNextTrack() {
		// Set before switching tracks so that the next track's player gets 20000 ms, and the bar's
		// maximum follows it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
		activity.findViewById(R.id.next_btn).performClick();
		assertEquals(20000, bar.getMax());
	}

	@Test
	public void touchingTheBarSeeksOnlyWhilePlaying() {
		touchBar(5000);
		// Before play is pressed the touch does not seek, so the position stays at 0.
		assertEquals(0, activity.player.getCurrentPosition());

		play.performClick();
		touchBar(5000);
		assertEquals(5000, activity.player.getCurrentPosition());
	}

	@Test
	public void pausingTheActivityStopsPlayback() {
		play.performClick();
		controller.pause();
		assertFalse(activity.player.isPlaying());
		// The activity's own playing flag must agree with the player after a pause.
		assertFalse(activity.playing);
	}
}
