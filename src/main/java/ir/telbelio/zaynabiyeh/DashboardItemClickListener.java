/*
 * Opens the screen for a tapped dashboard row, chosen only by the row's position. Text rows 0–17
 * and 20 open ShowTextMEIActivity with the row's decoded title and a textFile name that the reader
 * uses as its database query key. Rows 18, 19 and 21 open the sound, gallery and contact screens.
 * The cases assume the "fehrest" query returns its rows in exactly this order, so adding, removing
 * or reordering rows means editing the switch as well.
 */
package ir.telbelio.zaynabiyeh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class DashboardItemClickListener implements AdapterView.OnItemClickListener {
	final DashboardActivityNew activity;

	DashboardItemClickListener(DashboardActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View itemView,
			int position, long itemViewId) {
		// One intent is built up front and reused by every text case; the other cases build their
		// own.
		Intent showText = new Intent(activity, ShowTextMEIActivity.class);
		activity.contentCursor.moveToFirst();
		// Positions above 21 match no case, and the tap does nothing.
		switch (position) {
		case 0:
			// readItemTitle(position) reads cursor row position, so the title matches the tapped
			// row only while list rows and cursor rows line up one to one.
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "veladate_hazrat");
			activity.startActivity(showText);
			break;
		case 1:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "zendeginame");
			activity.startActivity(showText);
			break;
		case 2:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "aramgahe_hazrat");
			activity.startActivity(showText);
			break;
		case 3:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "ziyaratname");
			// ShowTextMEIActivity reads center with a default of 1, so only rows 3 and 17 send a
			// different value to its adapter.
			showText.putExtra("center", 2);
			activity.startActivity(showText);
			break;
		case 4:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "revayat");
			activity.startActivity(showText);
			break;
		case 5:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "fazael");
			activity.startActivity(showText);
			break;
		case 6:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "keramat");
			activity.startActivity(showText);
			break;
		case 7:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "dar_mohite_khane");
			activity.startActivity(showText);
			break;
		case 8:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "olgouye_mandegar");
			activity.startActivity(showText);
			break;
		case 9:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "soali_sade");
			activity.startActivity(showText);
			break;
		case 10:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "zani_ke_edea");
			activity.startActivity(showText);
			break;
		case 11:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "ghahremane_sabr");
			activity.startActivity(showText);
			break;
		case 12:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "yek_khahar_va_baradar");
			activity.startActivity(showText);
			break;
		case 13:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "maghame_shahid");
			activity.startActivity(showText);
			break;
		case 14:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "deldari_hazrat");
			activity.startActivity(showText);
			break;
		case 15:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "eshgh_be_baradar");
			activity.startActivity(showText);
			break;
		case 16:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "shahadate_baradar");
			activity.startActivity(showText);
			break;
		case 17:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "payamk");
			showText.putExtra("center", 3);
			activity.startActivity(showText);
			break;
		case 18:
			// The sound screen gets no title extra; it sets its own title from a string resource.
			activity.startActivity(new Intent(
					activity.getApplicationContext(), SoundActivity.class));
			break;
		case 19:
			// The gallery and contact screens take their titles from string resources rather than
			// the database.
			activity.startActivity(new Intent(activity, GalleryActivity.class)
					.putExtra("title", activity.getString(R.string.image)));
			break;
		case 20:
			showText.putExtra("title", activity.readItemTitle(position));
			showText.putExtra("textFile", "about");
			activity.startActivity(showText);
			break;
		case 21:
			activity.startActivity(new Intent(activity, ErtebatActivity.class)
					.putExtra("title", activity.getString(R.string.ertebat)));
			break;
		}
	}
}
