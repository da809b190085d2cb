/*
 * Every press lands in onClick: back and next count the rows, move position with wraparound and
 * redraw through showStatus, while share, send and copy share one path that shows a ready
 * interstitial and builds a single text. position is kept as a string under Jno_Second in the
 * preferences file named by prefsName. savePosition writes it on share and on the first Back key
 * event, and onCreate reads it once. onCreate has to fill the table before its showStatus call,
 * because showStatus looks the row up by Son.
 */
package com.welmedor.attitudestatus2020;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one status at a time from Wds_Status, steps through them with wraparound, and shares the
 * shown text with a store link to this app. The other status screens that extend it set their own
 * preferences file, title and statuses; each keeps its own database, named after its class.
 */
public class A_1_5_13120 extends Activity implements View.OnClickListener {
	TextView statusView;
	TextView titleView;
	/**
	 * One-based Son of the shown status, which back and next keep between 1 and the row count.
	 */
	int position = 1;
	SQLiteDatabase database;
	Cursor cursor;
	ClipboardManager clipboard;
	SharedPreferences prefs;
	/**
	 * Only onCreate reads prefsName, titleId and statusesId.
	 */
	String prefsName = "MySharedDataFile1_5";
	int titleId = R.string.a_1_5;
	int statusesId = R.array.a_1_5;
	String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
	private InterstitialAd interstitialAd;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back || v.getId() == R.id.btn_next) {
			// A fresh count on each press, e.g. with 12 rows back from 1 gives 12 and next from 12
			// gives 1.
			int count = database.rawQuery("SELECT * FROM Wds_Status", null).getCount();
			// Back from the first status goes to the last, next from the last to the first.
			if (v.getId() == R.id.btn_back) {
				position = position == 1 ? count : position - 1;
			} else {
				position = position == count ? 1 : position + 1;
			}
			showStatus();
			// Returning here keeps back and next away from the ad and sharing code below.
			return;
		}
		if (v.getId() == R.id.btn_share) {
			// Only share saves, so send and copy leave the stored position as it was.
			savePosition();
		}
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.d("AdsSample", "Interstitial ad Faild");
		}
		// One text for all three actions: store prefix, package name, blank line, then the status
		// on screen.
		String text = storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n" + statusView.getText();
		if (v.getId() == R.id.btn_copy) {
			clipboard.setText(text);
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			return;
		}
		// Only share and send get here, since only the five buttons are wired to this listener and
		// copy returned above.
		Intent message = new Intent(Intent.ACTION_SEND);
		if (v.getId() == R.id.btn_wp) {
			message.setPackage("com.whatsapp");
		}
		message.setType("text/plain");
		message.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser starts right after the ad call, without waiting for the ad to close.
		startActivity(Intent.createChooser(message, "Share With Social Media"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
		((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

		for (int id : new int[]{R.id.btn_back, R.id.btn_next, R.id.btn_share, R.id.btn_wp, R.id.btn_copy}) {
			Button button = findViewById(id);
			button.bringToFront();
			button.setOnClickListener(this);
		}
		statusView = findViewById(R.id.main_SS);
		titleView = findViewById(R.id.title_lable);
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		// This screen's own database; Son 1..N, rows already there are kept.
		database = openOrCreateDatabase(getClass().getSimpleName() + ".db", MODE_PRIVATE, null);
		// Creates the table only on first launch, and later launches reuse the rows already
		// stored.
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
		String[] statuses = getResources().getStringArray(statusesId);
		for (int i = 0; i < statuses.length; i++) {
			// Son starts at 1, e.g. an array of 3 gives Son 1, 2 and 3.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}

		// With no saved key the default "1" is parsed, so the first launch opens on Son 1.
		position = Integer.parseInt(prefs.getString("Jno_Second", "1"));
		// Runs after the table is filled, since it needs a row with this Son.
		showStatus();
		titleView.setText(getResources().getString(titleId));
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		// commit writes synchronously, so the value is stored before the chooser opens or Back
		// closes the screen, e.g. position 7 as "7".
		prefs.edit().putString("Jno_Second", "" + position).commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{"" + position});
		cursor.moveToFirst();
		// Throws if no row has this Son, since the cursor is then not on a row.
		statusView.setText(cursor.getString(1));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			savePosition();
		}
		// Returning super's result keeps the normal Back handling.
		return super.onKeyDown(keyCode, event);
	}
}
