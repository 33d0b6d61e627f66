/*
 * main runs StartApp as a JUnit class so that the Robolectric runner still builds the Android
 * environment, which a plain call to start would not have. Failures are printed as traces, and the
 * process exit code reports the result.
 */
package ir.telbelio.zaynabiyeh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not one of the tests: Robolectric hosts the app as Android would. It asks the package
 * manager for the launch intent, starts that activity, lets its 2 s pass, starts the activity that
 * it asked for and prints the dashboard's rows. Run it with `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(StartApp.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// A failed run exits with 1, so a build step that runs it fails too.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws ClassNotFoundException {
		Host.prepare();
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so the run follows whichever
		// activity is declared there.
		Activity launcher = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity dashboard = show(shadowOf(launcher).getNextStartedActivity());
		ListView list = dashboard.findViewById(R.id.list_dashboard);
		// Each row is built fresh from the adapter and printed with its text only.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
	}

	private static Activity show(Intent intent) throws ClassNotFoundException {
		String name = intent.getComponent().getClassName();
		System.out.println("Started " + name);
		// The class is loaded by the name in the intent and built with that intent, so its extras
		// reach the activity. asSubclass throws ClassCastException if the name is not an Activity.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}
}
