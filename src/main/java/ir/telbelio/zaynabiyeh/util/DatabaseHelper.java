/*
 * Opens a bundled SQLite database in the app's databases directory, copying it from the assets
 * "font/" folder when opening fails, and answers lookups by title. The handle and path are static,
 * so every instance shares whatever the latest prepareDatabase produced.
 */
package ir.telbelio.zaynabiyeh.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper {

	public static SQLiteDatabase database;

	private static String databasePath;
	private static String databaseName = "zaynabiye.db";
	private final Context context;

	public DatabaseHelper(Context context) {
		// Static, so each new instance overwrites the path that all instances use.
		databasePath = Environment.getDataDirectory() + "/data/"
				+ context.getPackageName() + "/databases/";
		this.context = context;

		// Only Exception is caught here; the Error thrown by prepareDatabase after a failed copy
		// still propagates out of the constructor.
		try {
			prepareDatabase();
		} catch (Exception e) {

		}
	}

	/**
	 * Open Database
	 * 
	 * @return True if the current database variable is still null.
	 */
	private boolean openDatabase() {
			try {
				database = SQLiteDatabase.openDatabase(databasePath + databaseName,
						null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			} catch (SQLiteException e) {

			}
	

		// A failed open leaves any earlier handle in place, so this returns false whenever some
		// previous open succeeded.
		return database == null;
	}

	

	private void copyFromAssets() throws IOException {
		String outputFileName = databasePath + databaseName;
		try (InputStream databaseInput = context.getAssets().open("font/" + databaseName);
				OutputStream databaseOutput = new FileOutputStream(outputFileName)) {
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each write copies at most
			// 1024 bytes.
			while ((length = databaseInput.read(buffer)) > 0) {
				databaseOutput.write(buffer, 0, length);
			}
			databaseOutput.flush();
		}
	}

	/**
	 * Relies on the static database already being open; returns null when the query throws
	 * SQLiteException.
	 */
	public Cursor queryByTitle(String title) {
		Cursor cursor = null;
		try {
			String query = "SELECT * FROM Data WHERE Title=?";
			cursor = database.rawQuery(query, new String[] { title });
		} catch (SQLiteException e) {
			
		}		
		
		return cursor;
	}

	/**
	 * Open the database, copying it from assets if it can't be opened
	 */
	public void prepareDatabase() {
		if (openDatabase()) {
			try {
				File databaseFile = new File(databasePath);

				if (!databaseFile.exists()) {
					// mkdir creates only the last directory level, and its result is not checked
					// before the copy.
					databaseFile.mkdir();
				}

				copyFromAssets();

				openDatabase();
			} catch (IOException e) {
				throw new Error("ErrorCopyingDataBase");
			}

		}
	}
}
