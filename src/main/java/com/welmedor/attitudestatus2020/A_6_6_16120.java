/*
 * Shows one status text at a time from a string-array resource, copied into a private SQLite table
 * whose rows are keyed Son 1..N, and lets the user step through them or share or copy the one on
 * screen with the store link in front. onCreate opens and fills the table, then restores the last
 * position from SharedPreferences key "Jno_Second". The currentIndex field is the shared state
 * that every query and button uses. The position is saved by the general share button and on a
 * back press, and an interstitial ad is shown before share and copy actions when it has finished
 * loading.
 */
package com.welmedor.attitudestatus2020;

import android.app.Activity;
import android.content.Context;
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

public class A_6_6_16120 extends Activity implements View.OnClickListener {
	/**
	 * The app's package name is appended to this prefix to build the listing link that leads every
	 * shared or copied text.
	 */
	String storeUrl = "https://play.google.com/store/apps/details?id=";
	private InterstitialAd interstitialAd;
	Button firstButton, secondButton, thirdButton, fourthButton, fifthButton;
	TextView statusText, titleText;
	/**
	 * savedIndex holds the saved position as text, while currentIndex is the Son value on screen,
	 * starting at 1.
	 */
	String savedIndex;
	int currentIndex = 1;

	ClipboardManager clipboardManager;
	SQLiteDatabase database;
	Cursor cursor;
	String preferencesFileName = "MySharedDataFile6_6";
	SharedPreferences preferences;
	SharedPreferences.Editor editor;



	/**
	 * Back and next use this cursor only for getCount, the wrap bound; onCreate uses it to show
	 * whichever row the cursor lands on first when no position was saved.
	 */
	public void loadStatusCursor() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void forcePortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void createStatusTable() {
		database = openOrCreateDatabase("A_6_6_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_6_6);
		for (int i = 0; i < statuses.length; i++) {
			// Son is the primary key, so repeating this on each onCreate adds nothing: with three
			// strings the first launch inserts 1, 2 and 3, and a later launch has every insert
			// ignored.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedIndex() {
		savedIndex = preferences.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveIndex() {
		editor = preferences.edit();
		// The position is stored as a string, which is why onCreate parses it back with
		// Integer.parseInt.
		editor.putString("Jno_Second", ""+currentIndex);
		// commit writes synchronously, so the value is stored before the chooser or back handling
		// continues.
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
		cursor.moveToFirst();
		// Column 1 is Status, since column 0 is Son; this reads a row only if currentIndex lies
		// within 1..N.
		statusText.setText(cursor.getString(1));
	}



	@Override

	public void onClick(View view) {
		if (view.getId() == R.id.btn_back) {
			loadStatusCursor();
			int count = cursor.getCount();

			// wrap around to the last entry when going back from the first one
			if (currentIndex != 1) {
				currentIndex = currentIndex - 1;
			} else {
				currentIndex = count;
			}
			showStatus();
		}

		else if (view.getId() == R.id.btn_next) {
			loadStatusCursor();
			int count = cursor.getCount();

			// With 10 rows, pressing next on 10 gives 11, which the check below turns into 1.
			currentIndex = currentIndex + 1;

			// wrap around to the first entry after the last one
			if (count < currentIndex) {

				currentIndex = 1;

			}
			showStatus();

		}
		else if (view.getId() == R.id.btn_share) {
			// This is the only button that saves the position.
			saveIndex();
			// The share goes ahead whether or not the ad is shown; an unloaded ad is only logged.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(
					Intent.EXTRA_TEXT,
					storeUrl + getApplicationContext().getPackageName() + "\n\n"
							+ statusText.getText());

			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
		}
		else if (view.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			// setPackage limits the intent to a single messaging app instead of letting the user
			// pick any app that accepts text.
			shareIntent.setPackage("com.whatsapp");
			shareIntent.setType("text/plain");
			shareIntent.putExtra(
					Intent.EXTRA_TEXT,
					storeUrl + getApplicationContext().getPackageName() + "\n\n"
							+ statusText.getText());

			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
		}
		else if (view.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			// The copied text matches the shared text: store link, a blank line, then the status.
			clipboardManager.setText(storeUrl
					+ getApplicationContext().getPackageName() + "\n\n"
					+ statusText.getText());
			Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();
		}
	}

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The preferences must be set before loadSavedIndex, saveIndex or the check below read or
		// write them.
		preferences = getSharedPreferences(preferencesFileName, MODE_PRIVATE);

		setContentView(R.layout.shayari_master);
		// The interstitial is requested once here; later clicks show it only if this load has
		// finished.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.addTestDevice("").build();
		interstitialAd.loadAd(adRequest);

		AdView adView = findViewById(R.id.adView);
		AdRequest adRequests = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("")
				.build();
		adView.loadAd(adRequests);

		firstButton = findViewById(R.id.btn_back);
		// bringToFront keeps each button drawn above overlapping views in the layout.
		firstButton.bringToFront();
		firstButton.setOnClickListener(this);

		secondButton = findViewById(R.id.btn_next);
		secondButton.bringToFront();
		secondButton.setOnClickListener(this);

		thirdButton = findViewById(R.id.btn_share);
		thirdButton.bringToFront();
		thirdButton.setOnClickListener(this);

		fourthButton = findViewById(R.id.btn_wp);
		fourthButton.bringToFront();
		fourthButton.setOnClickListener(this);

		fifthButton = findViewById(R.id.btn_copy);
		fifthButton.bringToFront();
		fifthButton.setOnClickListener(this);

		statusText = findViewById(R.id.main_SS);
		titleText = findViewById(R.id.title_lable);

		forcePortrait();

		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The order matters: the table must exist and be filled before any query, and the saved
		// index must be read before the branch below uses it.
		createStatusTable();
		insertStatuses();
		loadSavedIndex();
// for SharedPreferences
		String savedValue = preferences.getString("Jno_Second", null);

		// A null value means no position has been saved yet; otherwise the saved Son is parsed
		// back to an int and its row is loaded.
		if (savedValue == null) {
			loadStatusCursor();
		} else {

			int i = Integer.parseInt("" + savedIndex);

			currentIndex = i;
			cursor = database
					.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
							+ currentIndex + "'", null);
			cursor.moveToFirst();
		}
		statusText.setText(cursor.getString(1));
		titleText.setText(getResources().getString(R.string.a_6_6));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 saves once per press even if back is held; calling super keeps the
		// default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			saveIndex();

		}
		return super.onKeyDown(keyCode, event);
	}

}
