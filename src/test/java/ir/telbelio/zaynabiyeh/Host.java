/*
 * Called at the start of tests that play media or open the database, before any activity or helper
 * is built.
 */
package ir.telbelio.zaynabiyeh;

import android.os.Environment;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * The host's part, for the tests and the start: the app's data folder, which a phone's installer
 * makes, and the media durations that ShadowMediaPlayer needs before it plays.
 */
final class Host {
	static final int DURATION = 10000;

	static void prepare() {
		new File(Environment.getDataDirectory(), "data/ir.telbelio.zaynabiyeh").mkdirs();
		// Every data source reports 10000 ms and a preparation delay of 0.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
	}
}
