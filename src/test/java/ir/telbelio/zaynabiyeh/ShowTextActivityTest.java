/*
 * Opens ShowTextMEIActivity on a named text file and checks three things: how each row is styled,
 * how the size slider stores and applies the font size, and what an unknown file gives. open sends
 * the title, text file and center extras that the dashboard sends. row reads a fresh view from the
 * list's adapter, and assertRow checks the text, horizontal gravity, colour and font asset.
 */
package ir.telbelio.zaynabiyeh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShowTextActivityTest {

	@Before
	public void setUp() {
		Host.prepare();
	}

	private static ShowTextMEIActivity open(String textFile, int center) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTextMEIActivity.class)
				.putExtra("title", "عنوان").putExtra("textFile", textFile).putExtra("center", center);
		return Robolectric.buildActivity(ShowTextMEIActivity.class, intent).setup().get();
	}

	private static TextView row(ShowTextMEIActivity activity, int position) {
		ListView list = activity.findViewById(R.id.show_text_list);
		return (TextView) list.getAdapter().getView(position, null, list);
	}

	private static void assertRow(TextView row, String text, int gravity, int color, String font) {
		assertEquals(text, row.getText().toString());
		// The mask keeps only the horizontal bits, so any vertical gravity on the view does not
		// affect the comparison.
		assertEquals(gravity, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(color, row.getCurrentTextColor());
		// Robolectric's typeface shadow reports the asset path the typeface was created from as
		// its family name.
		assertEquals(font, shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void showsTheTitleAndTheRowsStyledByTheirPrefix() {
		ShowTextMEIActivity activity = open("ziyaratname", 1);
		assertEquals("عنوان", ((TextView) activity.findViewById(R.id.page_title)).getText().toString());
		assertEquals(7, ((ListView) activity.findViewById(R.id.show_text_list)).getAdapter().getCount());
		int gold = Color.parseColor("#bf8a0a");
		assertRow(row(activity, 0), "زیارت‌نامه", Gravity.CENTER_HORIZONTAL, gold, "font/BZarBd.ttf");
		assertRow(row(activity, 1), "سطر آبی راست", Gravity.RIGHT, Color.BLUE, "font/BNazanin.ttf");
		assertRow(row(activity, 2), "سطر آبی چپ", Gravity.LEFT, Color.BLUE, "font/BNazanin.ttf");
		assertRow(row(activity, 3), "سطر آبی وسط", Gravity.CENTER_HORIZONTAL, Color.BLUE, "font/BNazanin.ttf");
		assertRow(row(activity, 4), "سطر آبی دوم راست", Gravity.RIGHT, Color.BLUE, "font/BNazanin.ttf");
		assertRow(row(activity, 5), "سطر سیاه وسط", Gravity.CENTER_HORIZONTAL, Color.BLACK, "font/BZarBd.ttf");
		assertRow(row(activity, 6), "سطر بی‌پیشوند", Gravity.RIGHT, Color.BLACK, "font/BNazanin.ttf");

		// With center 1 the unprefixed row is right-aligned, while the same file opened with
		// center 2 centres it.
		assertRow(row(open("ziyaratname", 2), 6), "سطر بی‌پیشوند", Gravity.CENTER_HORIZONTAL, Color.BLACK,
				"font/BNazanin.ttf");
	}

	@Test
	public void theSliderStartsAtTheDefaultThirdAndATouchSavesTheSizeThatTheRowsTake() {
		ShowTextMEIActivity activity = open("ziyaratname", 1);
		SeekBar slider = activity.findViewById(R.id.change_size_seekbar);
		assertEquals(18, slider.getMax());
		// Size follows progress plus 12. Progress 6 gives the default 18, and progress 12 gives 24
		// below.
		assertEquals(6, slider.getProgress());
		assertEquals(18f, row(activity, 1).getTextSize(), 0f);

		slider.setProgress(12);
		long now = SystemClock.uptimeMillis();
		// The down event comes after setProgress, so the activity stores the size for progress 12,
		// which is read back as the string 24.
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("24", PreferenceManager.getDefaultSharedPreferences(activity).getString("font_size", null));
		assertEquals(24f, row(activity, 1).getTextSize(), 0f);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void aDenseScreenShowsTheSameDefaultSizeInScaledPoints() {
		// At xhdpi the scaled density is 2, so the default 18 sp becomes 36, since getTextSize
		// returns pixels.
		assertEquals(36f, row(open("ziyaratname", 1), 1).getTextSize(), 0f);
	}

	@Test
	public void aTextFileWithNoRowsGivesAnEmptyList() {
		// A file name with no matching text gives zero rows, not an error.
		ListView list = open("missing", 1).findViewById(R.id.show_text_list);
		assertEquals(0, list.getAdapter().getCount());
	}
}
