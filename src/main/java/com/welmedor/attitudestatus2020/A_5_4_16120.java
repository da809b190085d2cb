/*
 * Lists the a_5_4 statuses one at a time from this screen's SQLite table Wds_Status, which
 * onCreate fills from the string array as Son 1..N. It then shows the row saved under Jno_Second
 * in MySharedDataFile5_4, or the first row when nothing is saved. Back and Next reload the table
 * for its row count, wrap currentStatusId and show that row. Share, WhatsApp and copy send the
 * store link plus the shown text, after showing the interstitial if it has loaded. Share and the
 * back key save the position.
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

/**
 * Displays the status view with navigation and sharing functionality
 */
public class A_5_4_16120 extends Activity implements View.OnClickListener {
	/**
	 * The 1-based Son of the shown status. onClick keeps it within 1..row count, and onCreate sets
	 * it from the saved value.
	 */
	int currentStatusId = 1;
	TextView shayariText, titleLabel;

	private InterstitialAd interstitialAd;

	Button whatsAppButton, nextButton, shareButton, copyButton, backButton;
	/**
	 * Opened in createDatabase(), and that call comes before every query.
	 */
	SQLiteDatabase database;
	/**
	 * Stores the position under Jno_Second as a decimal string.
	 */
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Every query replaces this. onCreate and showStatus read the status text from column 1 of its
	 * current row.
	 */
	Cursor cursor;
	ClipboardManager clipboard;
	String preferencesFileName = "MySharedDataFile5_4";
	/**
	 * The raw Jno_Second text, set by loadStatusId() and parsed in onCreate.
	 */
	String savedIndex;
	String storeUrl = "https://play.google.com/store/apps/details?id=";

	/**
	 * Reloads the whole table so callers can read the row count; the cursor is left on the first
	 * row.
	 */
	public void loadStatus() {

		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void createDatabase() {
		// The file name is unique to this class, so its Wds_Status is separate from the other
		// screens' tables of that name.
		database = openOrCreateDatabase("A_5_4_16120.db", MODE_PRIVATE, null);
		// INTEGER PRIMARY KEY makes Son the row id, so insertStatuses() can skip Sons already
		// stored.
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_5_4);
		for (int i = 0; i < statuses.length; i++) {
			// Existing Sons are ignored, so calling this on every start adds no duplicates. For
			// example, 25 strings give Son 1..25 once.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadStatusId() {
		savedIndex = preferences.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveStatusId() {
		editor = preferences.edit();
		// For example, id 4 is saved as "4" and parsed back to 4 in onCreate.
		editor.putString("Jno_Second", ""+currentStatusId);
		// commit() writes synchronously before returning.
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		// The key's integer affinity converts the bound string, so "4" finds Son 4.
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentStatusId});
		cursor.moveToFirst();
		// No matching row leaves the cursor empty, and getString throws.
		shayariText.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {

		// Status ids are 1-based and wrap around. With 3 rows, back from 1 goes to 3, and next
		// from 3 goes to 1.
		if (v.getId() == R.id.btn_back) {

			loadStatus();
			// Son runs 1..N without gaps, so the row count is also the last valid id.
			int length = cursor.getCount();
			if (currentStatusId == 1) {
				currentStatusId = length;
			} else {
				currentStatusId--;
			}
		} else if (v.getId() == R.id.btn_next) {
			loadStatus();
			int length = cursor.getCount();
			currentStatusId++;
			if (length < currentStatusId) {
				currentStatusId = 1;
			}
		} else if (v.getId() == R.id.btn_share) {

			// The current position is saved before the share chooser takes the user away from this
			// screen.
			saveStatusId();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// ACTION_SEND with text/plain offers the text to any app that takes plain text.
			Intent intent = new Intent(Intent.ACTION_SEND);

			intent.setType("text/plain");

			// The shared text is the store link plus the package name, then a blank line, then the
			// status shown on screen.
			intent.putExtra(Intent.EXTRA_TEXT, storeUrl
					+ getApplicationContext().getPackageName() + "\n\n"
					+ shayariText.getText());

			startActivity(Intent.createChooser(intent, "Share With Social Media"));

			// Share, WhatsApp and copy return early so they never call showStatus; only back and
			// next reach it.
			return;

		} else if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent sendWdsIntent = new Intent(Intent.ACTION_SEND);
			// setPackage limits the intent to WhatsApp, so only that app is listed.
			sendWdsIntent.setPackage("com.whatsapp");
			sendWdsIntent.setType("text/plain");
			sendWdsIntent.putExtra(Intent.EXTRA_TEXT, storeUrl
					+ getApplicationContext().getPackageName() + "\n\n"
					+ shayariText.getText());

			startActivity(Intent.createChooser(sendWdsIntent,
					"Share With Social Media"));

			return;

		} else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			// This is the same text as the share branches: store link, blank line, status.
			clipboard.setText(storeUrl + getApplicationContext().getPackageName() + "\n\n"
					+ shayariText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

			return;

		} else {
			// Clicks from any other view leave the current status unchanged.
			return;
		}

		showStatus();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature below has to come before setContentView.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		preferences = getSharedPreferences(preferencesFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		// Initialize interstitial ad
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		// Look up the AdView as a resource and load a request.
		AdView adView = findViewById(R.id.adView);

		adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build());

		// Each button is raised above overlapping views and routed to onClick.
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

		shayariText = findViewById(R.id.main_SS);
		titleLabel = findViewById(R.id.title_lable);

		
		lockPortrait();

		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The database must be created and filled before any query below runs.
		createDatabase();
		// Runs on every start and adds only Sons not yet stored.
		insertStatuses();

		loadStatusId();
		// Without a saved position, the first row is shown; otherwise the row whose Son matches
		// the saved index is shown.
		if (preferences.getString("Jno_Second", null) == null) {
			loadStatus();
		} else {
			// For example, "4" becomes 4, and a value that is not a number makes parseInt throw.
			currentStatusId = Integer.parseInt("" + savedIndex);
			// Son is compared as quoted text, such as Son='4', and integer affinity still matches
			// row 4. A saved id above the row count matches nothing.
			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
					+ currentStatusId + "'", null);
			cursor.moveToFirst();
		}
		// Column 1 holds the status text, read from the row the cursor was just moved to.
		shayariText.setText(cursor.getString(1));

		
		// The title comes from the a_5_4 string, which matches the name of the status array.
		titleLabel.setText(getResources().getString(R.string.a_5_4));

	}

	/**
	 * Together with the share branch, this is the only place the id is saved.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The position is saved once per back press, ignoring key repeats, before the default back
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveStatusId();
		}
		return super.onKeyDown(keyCode, event);
	}
}
