/*
 * Opens ErtebatActivity with a title extra and checks its texts and the SMS intent its button
 * starts. It also checks the toast shown when no app can take that intent.
 */
package ir.telbelio.zaynabiyeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErtebatActivityTest {
	private ErtebatActivity activity;

	@Before
	public void setUp() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErtebatActivity.class)
				.putExtra("title", "ارتباط");
		activity = Robolectric.buildActivity(ErtebatActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheTitleAndBothTextsOnTheirOwnLines() {
		assertEquals("ارتباط", ((TextView) activity.findViewById(R.id.page_title_ertebat)).getText().toString());
		// Both strings are expected in the first text view, joined by a single newline.
		assertEquals(activity.getString(R.string.ertebat_text_1) + "\n" + activity.getString(R.string.ertebat_text_2),
				((TextView) activity.findViewById(R.id.text_ertebat1)).getText().toString());
	}

	@Test
	public void theButtonOpensTheMessagingAppForTheFixedNumber() {
		((Button) activity.findViewById(R.id.btn_send_sms)).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals("vnd.android-dir/mms-sms", sent.getType());
		// The address must match the fixed number exactly, and the body must be present but empty.
		assertEquals("30000000000000", sent.getStringExtra("address"));
		assertEquals("", sent.getStringExtra("sms_body"));
		// No toast shows that the start went through without reaching the failure path.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aToastSaysSoWhenNoAppTakesTheMessage() {
		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
		// no activity resolves, which drives the button into its failure toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		((Button) activity.findViewById(R.id.btn_send_sms)).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("پیامک ارسال نشد، لطفا دوباره سعی کنید", ShadowToast.getTextOfLatestToast());
	}
}
