/*
 * Drives DashboardActivityNew through Robolectric's lifecycle and checks its list, its background
 * music and the intents its rows start. setUp prepares the host before building the activity, so
 * the data folder and media durations exist when the activity is created. Each test then shares
 * the controller, activity and list fields. Rows are read as fresh adapter views, and clicks are
 * read back as the next started intent.
 */
package ir.telbelio.zaynabiyeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
	private ActivityController<DashboardActivityNew> controller;
	private DashboardActivityNew activity;
	private ListView list;

	@Before
	public void setUp() {
		// Must come before setup(), because the music test expects playback to be running straight
		// after start.
		Host.prepare();
		controller = Robolectric.buildActivity(DashboardActivityNew.class).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.list_dashboard);
	}

	private String row(int position) {
		// Passing null as the convertView makes the adapter build a new row, so the text comes
		// from the adapter and not from a view already on screen.
		TextView item = (TextView) list.getAdapter().getView(position, null, list);
		return item.getText().toString();
	}

	@Test
	public void listShowsTheTwentyTwoTitlesDecoded() {
		assertEquals(22, list.getAdapter().getCount());
		assertEquals("ولادت حضرت", row(0));
		assertEquals("زیارت‌نامه", row(3));
		assertEquals("ارتباط با ما", row(21));
	}

	@Test
	public void musicPlaysAfterStartAndPausesOnPause() {
		assertTrue(activity.backgroundMusic.isPlaying());
		controller.pause();
		assertFalse(activity.backgroundMusic.isPlaying());
		controller.resume();
		assertTrue(activity.backgroundMusic.isPlaying());
	}

	@Test
	public void soundButtonStopsAndRestartsTheMusicAndSwapsItsImage() {
		ImageView button = activity.findViewById(R.id.sound_btn_dashboard);
		button.performClick();
		assertFalse(activity.backgroundMusic.isPlaying());
		assertEquals(R.drawable.btn_sound_off, shadowOf(button.getDrawable()).getCreatedFromResId());
		// A pause and resume after muting must leave the music stopped, so the mute holds across
		// the lifecycle.
		controller.pause().resume();
		assertFalse(activity.backgroundMusic.isPlaying());

		button.performClick();
		assertTrue(activity.backgroundMusic.isPlaying());
		assertEquals(R.drawable.btn_sound_on, shadowOf(button.getDrawable()).getCreatedFromResId());
	}

	private Intent click(int position) {
		list.performItemClick(null, position, 0);
		// getNextStartedActivity removes the intent it returns, so each click must start exactly
		// one activity for later calls to line up.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void itemClicksOpenTheirScreensWithTheirExtras() {
		Intent text = click(1);
		assertEquals(ShowTextMEIActivity.class.getName(), text.getComponent().getClassName());
		assertEquals("زندگی‌نامه", text.getStringExtra("title"));
		assertEquals("zendeginame", text.getStringExtra("textFile"));
		assertFalse(text.hasExtra("center"));

		Intent centred = click(3);
		assertEquals("زیارت‌نامه", centred.getStringExtra("title"));
		assertEquals("ziyaratname", centred.getStringExtra("textFile"));
		// The default of 1 would fail this check if the extra were absent, so it proves row 3
		// sends center 2 while row 1 sends none.
		assertEquals(2, centred.getIntExtra("center", 1));

		assertEquals(SoundActivity.class.getName(), click(18).getComponent().getClassName());
		Intent gallery = click(19);
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(activity.getString(R.string.image), gallery.getStringExtra("title"));
		Intent contact = click(21);
		assertEquals(ErtebatActivity.class.getName(), contact.getComponent().getClassName());
		assertEquals(activity.getString(R.string.ertebat), contact.getStringExtra("title"));
	}
}
