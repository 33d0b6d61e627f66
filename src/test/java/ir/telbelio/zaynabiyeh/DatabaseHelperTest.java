/*
 * Checks that DatabaseHelper copies its database from the assets on first use and reopens the
 * existing file afterwards. A row inserted between the two opens serves as the marker.
 */
package ir.telbelio.zaynabiyeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ir.telbelio.zaynabiyeh.util.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/**
	 * Closes and clears the static handle first so that no later helper reuses an open connection.
	 * It then removes the file and its folder, and the folder delete succeeds only when the folder
	 * is empty.
	 */
	private static void forget(File file) {
		if (DatabaseHelper.database != null) {
			DatabaseHelper.database.close();
			DatabaseHelper.database = null;
		}
		file.delete();
		file.getParentFile().delete();
	}

	@Test
	public void firstRunCopiesTheDatabaseFromAssetsAndLaterRunsOpenTheFileThatIsThere() {
		Host.prepare();
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(Environment.getDataDirectory(), "data/ir.telbelio.zaynabiyeh/databases/zaynabiye.db");
		forget(file);
		assertFalse(file.getParentFile().exists());
		try {
			DatabaseHelper first = new DatabaseHelper(context);
			assertTrue(file.exists());
			assertEquals(22, first.queryByTitle("fehrest").getCount());
			DatabaseHelper.database.execSQL("INSERT INTO Data (Title, Content) VALUES (?, ?)",
					new Object[] { "marker", "" });
			DatabaseHelper.database.close();

			// A count of 1 shows that the second helper opened the file holding the marker rather
			// than copying the assets over it again.
			assertEquals(1, new DatabaseHelper(context).queryByTitle("marker").getCount());
		} finally {
			forget(file);
		}
	}
}
