/*
 * Shows one text status at a time and lets the user step through them, share one or copy one.
 * onCreate copies a string array into a private SQLite table keyed by Son 1..N, so createDatabase
 * must run before insertStatuses and before any query. The row on screen is tracked in
 * currentIndex. saveIndex writes it to shared preferences, and onCreate reads it back to reopen on
 * the same row. The share, send and copy actions each show the interstitial ad if it has loaded,
 * then put the store link plus package name in front of the shown text.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_5_5_16120 extends Activity implements View.OnClickListener {
	private InterstitialAd interstitialAd;
	Button backButton, nextButton, shareButton, fourthButton, copyButton;
	TextView shayariTextView, titleText;
	SQLiteDatabase database;
	ClipboardManager clipboard;
	Cursor cursor;
	/**
	 * 1-based Son key of the status on screen; valid values run from 1 to the row count.
	 */
	int currentIndex = 1;
	String prefsFileName = "MySharedDataFile5_5";
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Saved position as text, as loadIndex read it; onCreate parses it into currentIndex.
	 */
	String savedIndex;
	String storeUrl = "https://play.google.com/store/apps/details?id=";
	/**
	 * Loads every row; onClick uses only the row count, and onCreate shows the first row when no
	 * position was saved.
	 */
	public void queryStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void createDatabase() {
		database = openOrCreateDatabase("A_5_5_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_5_5);
		for (int i = 0; i < statuses.length; i++) {
			// Son is the primary key, so on a later run OR IGNORE skips keys that already exist
			// and keeps their earlier text.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadIndex() {
		savedIndex = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveIndex() {
		prefsEditor = prefs.edit();
		prefsEditor.putString("Jno_Second", ""+currentIndex);
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
		cursor.moveToFirst();
		// Column 1 is Status; column 0 is Son.
		shayariTextView.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			queryStatus();
			int count = cursor.getCount();
			// Back wraps around: with 20 rows, position 1 becomes 20 and position 7 becomes 6.
			if (currentIndex != 1) {
				count = currentIndex - 1;
			}
			currentIndex = count;
			showStatus();
			return;
		}
		if (v.getId() == R.id.btn_next) {
			queryStatus();
			int count = cursor.getCount();
			// Next wraps around: with 20 rows, 20 becomes 21, which is more than the count, so it
			// resets to 1.
			currentIndex = (currentIndex + 1);
			if (count < currentIndex) {
				currentIndex = 1;
			}
			showStatus();
			return;
		}
		if (v.getId() == R.id.btn_share) {
			// Of the three share actions, only this one saves the position.
			saveIndex();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT,storeUrl + this.getApplicationContext().getPackageName() + "\n\n" +  shayariTextView.getText());
			startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
			return;
		}
		if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// Limits the send intent to one named app package; the chooser still wraps it.
			sharingIntent.setPackage("com.whatsapp");
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT,storeUrl + this.getApplicationContext().getPackageName() + "\n\n" +  shayariTextView.getText());
			startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
			return;
		}
		if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// This older android.text ClipboardManager takes the same link-plus-status text the
			// share actions send.
			clipboard
					.setText(storeUrl + this.getApplicationContext().getPackageName() + "\n\n" +  shayariTextView.getText());
			Toast.makeText(getApplicationContext(),
					"कॉपी हो गए", 2000)
					.show();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView runs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// prefs must be set before loadIndex or saveIndex runs.
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		// The ad is loaded once here. The click handlers show it only if it has finished loading;
		// otherwise they log and go on.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		String deviceidhash = "B3EEABB8EE11C2BE770B684D95219ECB";
		// Create ad request.
		String deviceid = "";
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
				.addTestDevice(deviceidhash).addTestDevice(deviceid).build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		AdView adView = findViewById(R.id.adView);
		com.google.android.gms.ads.AdRequest bannerAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
				.addTestDevice(deviceidhash).addTestDevice(deviceid).build();
		adView.loadAd(bannerAdRequest);
		backButton = findViewById(R.id.btn_back);
		backButton.bringToFront();
		backButton.setOnClickListener(this);
		nextButton = findViewById(R.id.btn_next);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);
		shareButton = findViewById(R.id.btn_share);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);
		fourthButton = findViewById(R.id.btn_wp);
		fourthButton.bringToFront();
		fourthButton.setOnClickListener(this);
		copyButton = findViewById(R.id.btn_copy);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);
		shayariTextView = findViewById(R.id.main_SS);
		titleText = findViewById(R.id.title_lable);

		lockPortrait();
		clipboard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

		// Order matters: the table must exist before the rows are inserted, and the rows before a
		// saved position is looked up.
		createDatabase();
		insertStatuses();
		loadIndex();
		// Resume from the stored position when one was saved
		String savedValue = prefs.getString("Jno_Second", null);
		if (savedValue == null) {
			queryStatus();
		} else {
			// savedIndex was read from the same key as savedValue, so it is non-null here.
			currentIndex = Integer.parseInt("" + savedIndex);

			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
					+ currentIndex + "'", null);
			cursor.moveToFirst();
		}

		// Both branches leave cursor on the row to show first.
		shayariTextView.setText(cursor.getString(1));
		titleText.setText(this.getResources().getString(R.string.a_5_5));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 saves the position only on the first press, not on auto-repeat. The
		// key then goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveIndex();
		}
		return super.onKeyDown(keyCode, event);
	}
}
