/*
 * Displays one status at a time from this screen's own SQLite table. Back and next step through
 * the statuses and wrap at both ends, and the shown text can be passed on by share, direct send or
 * clipboard. onCreate fills the table from a string array and restores the last position from its
 * own preferences file. onClick then moves position and reads the matching row again. Each query
 * replaces the shared cursor field, so a count or text read always comes from the query run just
 * before it. Only share and the Back key save the position.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_7_4_16120 extends Activity implements OnClickListener {
	private InterstitialAd interstitialAd;
	Button shareButton;
	Button copyButton;
	TextView mainText;
	TextView titleLabel;
	ClipboardManager clipboard;
	/**
	 * position is 1-based and stays within 1..row count via the wrap rules below.
	 */
	int position = 1;
	Button backButton;
	Button nextButton;
	Button whatsappButton;
	SharedPreferences prefs;
	/**
	 * This screen has a preferences file of its own, so its "Jno_Second" key does not clash with
	 * other screens' positions.
	 */
	String prefsFileName = "MySharedDataFile7_4";
	SharedPreferences.Editor editor;
	SQLiteDatabase database;
	/**
	 * Holds the result of the latest query. loadStatus and showStatus both overwrite it.
	 */
	Cursor cursor;
	/**
	 * Read only in onCreate, and only when the key exists.
	 */
	String savedId;
	String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
	
	
	/**
	 * Overrides Activity.onCreate even without the annotation. The no-title request must come
	 * before setContentView.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));// Ad unit ID from
																		// strings.xml
		AdRequest interstitialAdRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		interstitialAd.loadAd(interstitialAdRequest);
		final AdView bannerAd=findViewById(R.id.adView);
		bannerAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
		backButton = findViewById(R.id.btn_back);
		backButton.bringToFront();
		backButton.setOnClickListener(this);
		nextButton = findViewById(R.id.btn_next);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);
		shareButton = findViewById(R.id.btn_share);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);
		whatsappButton = findViewById(R.id.btn_wp);
		whatsappButton.bringToFront();
		whatsappButton.setOnClickListener(this);
		copyButton = findViewById(R.id.btn_copy);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);
		// codes for status text
		mainText = findViewById(R.id.main_SS);
		titleLabel = findViewById(R.id.title_lable);
		lockPortrait();
		
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// These run before any rawQuery below, which needs database already assigned.
		openDatabase();
		insertStatuses();
		loadSavedPosition();
		
		// With no "Jno_Second" entry the first row of the full table is shown; otherwise only the
		// row whose Son equals the saved id is queried.
		if (prefs.getString("Jno_Second", null) == null) {
			// position stays at 1 here, which matches the first row of a table filled as Son 1..N.
			loadStatus();
		} else {
			// savedId must hold a decimal integer here, since "" + null becomes "null" and
			// parseInt throws on it.
			position = Integer.parseInt("" + savedId);
	        cursor = database
					.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
			cursor.moveToFirst();
		}
		// Column 1 is shown as the status text, so the cursor must sit on a row: an empty table or
		// an unmatched Son fails here.
		mainText.setText(cursor.getString(1));
		// The title comes from a string resource for this screen and does not depend on the table.
		titleLabel.setText(getResources().getString(R.string.a_7_4));
	}

	/**
	 * Queries every row so callers can use getCount as the number of statuses. The cursor is left
	 * on the first row.
	 */
	public void loadStatus() {
		cursor = database
				.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		database = openOrCreateDatabase("A_7_4_16120.db", MODE_PRIVATE, null);
		// Son is the primary key, so at most one status exists per position.
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_7_4);
		for (int i = 0; i < statuses.length; i++) {
			// This repeats on every launch. INSERT OR IGNORE skips positions already present, so a
			// 25-item array gives Son 1 to 25 once, and later edits to those items are not
			// applied.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedPosition() {
		savedId = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		editor = prefs.edit();
		editor.putString("Jno_Second", ""+position);
		// commit writes synchronously, so the position is stored before the handler goes on to
		// start the chooser.
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		// The position is bound as a string such as "7", and SQLite converts it to match the
		// integer key Son 7.
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		mainText.setText(cursor.getString(1));
	}

	/**
	 * Each branch handles its own button. Only back and next change position and redraw; the
	 * others leave the shown status as it is.
	 */
	public void onClick(View v) {
		// actions for the buttons
		if (v.getId() == R.id.btn_back) {
			loadStatus();
			// Back wraps from the first status to the last, e.g. with 30 rows position 1 becomes
			// 30.
			position = (position == 1) ? cursor.getCount() : position - 1;
			// Redraws from a fresh single-row query, which replaces the full-table cursor just
			// used for the count.
			showStatus();
		} else if (v.getId() == R.id.btn_next) {
			// The query is rerun so the count reflects the table at the moment of the click.
			loadStatus();
			int count = cursor.getCount();
			position++;
			// wrap around to the first status after the last one
			if (count < position) {
				position = 1;
			}
			showStatus();
		} else if (v.getId() == R.id.btn_share) {
			// Stores the position before leaving for the chooser, so the screen reopens on this
			// status.
			savePosition();
			// Call the method show() to show the interstitial ad
			if (interstitialAd.isLoaded()) {
				// The interstitial was loaded once in onCreate and is not reloaded in this class.
				// If it is not ready, this only logs and sharing continues.
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent shareintent = new Intent(
					android.content.Intent.ACTION_SEND);
			shareintent.setType("text/plain");
			shareintent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					playStoreUrlPrefix
							+ getApplicationContext().getPackageName()
							+ "\n\n" + mainText.getText());
			// The text is the store prefix, this app's package name, a blank line, then the shown
			// status.
			startActivity(Intent.createChooser(shareintent,
					"Share With Social Media"));
		} else if (v.getId() == R.id.btn_wp) {
			// Call the method show() to show the interstitial ad
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent shareintent = new Intent(
					android.content.Intent.ACTION_SEND);
			// setPackage limits the send intent to the WhatsApp package.
			shareintent.setPackage("com.whatsapp");
			shareintent.setType("text/plain");
			shareintent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					playStoreUrlPrefix
							+ getApplicationContext().getPackageName()
							+ "\n\n" + mainText.getText());
			startActivity(Intent.createChooser(shareintent,
					"Share With Social Media"));
		} else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// Clipboard text matches the shared text: store link, a blank line, then the status.
			clipboard.setText(playStoreUrlPrefix
					+ getApplicationContext().getPackageName() + "\n\n"
					+ mainText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए",
					2000).show();
		}
	}



	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// A repeat count of 0 means a held Back key saves the position only once.
			savePosition();
		}
		// Returning super's result keeps normal Back handling, so the screen still closes after
		// saving.
		return super.onKeyDown(keyCode, event);
	}

	

}
