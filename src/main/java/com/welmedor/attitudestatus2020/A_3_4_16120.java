/*
 * Shows one status text at a time from this screen's string array, which is copied into a private
 * SQLite table keyed by Son 1..N, and pages through it with back and next buttons that wrap at
 * both ends. The shown row's Son is kept in position, which is saved to shared preferences on
 * share and on the back key and restored in onCreate. The share, app-specific share and copy
 * buttons show the interstitial ad if it is loaded, then send or copy the share prefix, package
 * name, a blank line and the current text. onCreate must open and fill the table before any query
 * runs, and each query replaces the shared cursor field.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_3_4_16120 extends Activity implements View.OnClickListener {

	/**
	 * Replaced by every query: a whole-table cursor when the count of statuses is needed, a
	 * one-row cursor when a status is shown.
	 */
	Cursor cursor;
	TextView quoteText;
	TextView titleLabel;
	Button backButton, nextButton, shareButton, whatsAppButton, copyButton;
	ClipboardManager clipboard;
	SQLiteDatabase database;
	private InterstitialAd interstitialAd;
	SharedPreferences prefs;
	/**
	 * One-based Son of the status on screen, so its valid range is 1..N for N array entries.
	 */
	int position = 1;
	/**
	 * savedId holds the position read back from preferences as a string, or null before the first
	 * save.
	 */
	String prefsFileName = "MySharedDataFile3_4", savedId;
	SharedPreferences.Editor prefsEditor;
	String shareUrlPrefix = "https://play.google.com/store/apps/details?id=";

	public void queryStatusCursor() {
		// Callers use this cursor only for getCount as N; onCreate also shows its first row when
		// no position was saved.
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		database = openOrCreateDatabase("A_3_4_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_3_4);
		for (int i = 0; i < statuses.length; i++) {
			// i + 1 makes Son one-based to match position; with OR IGNORE, rerunning this on each
			// onCreate adds no duplicates but also leaves an existing Son's old text in place.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedPosition() {
		savedId = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		prefsEditor = prefs.edit();
		// Stored as a string, so onCreate turns it back into an int with Integer.parseInt.
		prefsEditor.putString("Jno_Second", ""+position);
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showCurrentStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		// Column 1 is Status in the (Son, Status) table; position must name an existing Son for a
		// row to be there.
		quoteText.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			// The whole-table query is made only to learn N for the wrap.
			queryStatusCursor();
			// wrap around to the last status when stepping back from the first
			if (position == 1)
				position = cursor.getCount();
			else
				position--;
			showCurrentStatus();

		} else if (v.getId() == R.id.btn_next) {
			queryStatusCursor();
			// wrap around to the first status after the last one
			if (cursor.getCount() < position + 1)
				position = 0;

			// With N = 20, position 20 fails the check above, becomes 0 and then 1; position 7
			// simply becomes 8.
			position++;
			showCurrentStatus();

		} else if (v.getId() == R.id.btn_share) {

			// Only this button saves the position before leaving the screen.
			savePosition();
			// The ad is optional; the share intent below is started whether or not it was shown.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrlPrefix
					+ getApplicationContext().getPackageName() + "\n\n"
					+ quoteText.getText());
			startActivity(Intent.createChooser(shareIntent,
					"Share With Social Media"));

		} else if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			// Targeting a fixed package limits the send to that app, though it still goes through
			// a chooser.
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.setType("text/plain");
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareUrlPrefix
					+ getApplicationContext().getPackageName() + "\n\n"
					+ quoteText.getText());
			startActivity(Intent.createChooser(whatsappIntent,
					"Share With Social Media"));
		} else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// Same text as the share intents, put on the clipboard instead, then confirmed with a
			// toast that is given 2000 as its duration.
			clipboard
					.setText(shareUrlPrefix
							+ getApplicationContext().getPackageName()
							+ "\n\n" + quoteText.getText());
			Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f",
					2000).show();
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Prefs must be ready before loadSavedPosition and the check below read the saved
		// position.
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		// Build Ad Request
		AdRequest adRequestNew = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		// Load ads into Interstitial Ads
		interstitialAd.loadAd(adRequestNew);

		// Load the banner ad.
		AdView adView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		adView.loadAd(adRequest);

		backButton = findViewById(R.id.btn_back);
		backButton.bringToFront();
		backButton.setOnClickListener(this);
		nextButton = findViewById(R.id.btn_next);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);
		shareButton = findViewById(R.id.btn_share);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);

		whatsAppButton = findViewById(R.id.btn_wp);
		whatsAppButton.bringToFront();
		whatsAppButton.setOnClickListener(this);
		copyButton = findViewById(R.id.btn_copy);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);

		quoteText = findViewById(R.id.main_SS);
		titleLabel = findViewById(R.id.title_lable);

		lockPortrait();

		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The table must exist and hold its rows before the queries below run.
		openDatabase();
		insertStatuses();
		loadSavedPosition();

		// Reads the same key loadSavedPosition stored into savedId.
		if (prefs.getString("Jno_Second", null) == null) {

			queryStatusCursor();
		} else {
			// A saved value of 12 restores position 12 and loads only that row.
			this.position = Integer.parseInt("" + savedId);

			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
					+ this.position + "'", null);
			cursor.moveToFirst();
		}

		// Either branch leaves the cursor on the row to show: the first row, or the row at the
		// saved position.
		quoteText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_3_4));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 saves once per press and skips auto-repeat events; the default
		// handling then runs as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			savePosition();
		}

		return super.onKeyDown(keyCode, event);
	}
}
