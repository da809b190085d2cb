/*
 * Presents the a_6_4 statuses one by one from a private SQLite table Wds_Status, filled from the
 * string array as Son 1..N on every start. onCreate prepares the window, ads and buttons. It then
 * shows either the row saved under Jno_Second in MySharedDataFile6_4 or the first row. Back and
 * Next each re-query for the row count, wrap position at both ends and show the matching row.
 * Share, WhatsApp and copy send the store link followed by the shown text, showing the
 * interstitial first when ready. Share and the back key store the position.
 */
package com.welmedor.attitudestatus2020;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

public class A_6_4_16120 extends Activity implements View.OnClickListener {

	// Status database
	SQLiteDatabase db;

	/**
	 * Each query replaces this, and the status text is read from column 1 of its current row.
	 */
	Cursor cursor;
	/**
	 * One-based position of the current status, matched against the Son column; it runs from 1 to
	 * the row count and wraps at both ends.
	 */
	int position = 1;
	/**
	 * Holds only the Jno_Second key, a decimal string written by saveStatusPosition().
	 */
	SharedPreferences prefs;
	Editor prefsEditor;
	/**
	 * A file per screen keeps this Jno_Second apart from the same key used by the other screens.
	 */
	String prefsFileName = "MySharedDataFile6_4";
	// Form buttons
	Button backButton, nextButton, shareButton, whatsAppButton, copyButton;
	// Define Main text and title label
	TextView statusText, titleText;
	// clip board
	ClipboardManager clipboard;
	/**
	 * The raw Jno_Second string from loadStatusPosition(), parsed into position in onCreate.
	 */
	String savedPosition;
	// Define Url link for our application
	String urlLinkOfPlayStore = "https://play.google.com/store/apps/details?id=";

	// The Interstitial ad.
	private InterstitialAd interstitialAd;

	// ****************************************************************************************
	// Load all statuses into the cursor
	public void loadDatabaseStatus() {

		// Re-queried on every click so getCount() reflects the table as it is now; the cursor is
		// left on the first row.
		cursor = db.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();

	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void createDatabase() {
		// The file name is unique to this class, so its Wds_Status is separate from the other
		// screens' tables of the same name.
		db = openOrCreateDatabase("A_6_4_16120.db", MODE_PRIVATE, null);
		// INTEGER PRIMARY KEY makes Son the row id, which insertData() relies on to skip stored
		// rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertData() {
		String[] statuses = getResources().getStringArray(R.array.a_6_4);
		for (int i = 0; i < statuses.length; i++) {
			// Existing Sons are ignored, so rerunning this on every start adds nothing. For
			// example, 30 strings give Son 1..30 on the first run only.
			db.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadStatusPosition() {
		savedPosition = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveStatusPosition() {
		prefsEditor = prefs.edit();
		// For example, position 6 is stored as "6" and parsed back in onCreate.
		prefsEditor.putString("Jno_Second", ""+position);
		// commit() writes synchronously before returning.
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showCurrentStatus() {
		// The key's integer affinity converts the string argument, so "6" finds Son 6.
		cursor = db.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		// A position with no row leaves the cursor empty, and getString throws.
		statusText.setText(cursor.getString(1));
	}

	// ***************************************************************************************
	// Will manage click events of button
	@Override
	public void onClick(View arg0) {
		// BACK BUTTON
		if (arg0.getId() == R.id.btn_back) {
			// The row count read below is also the last valid position, because insertData()
			// numbers Son 1..N without gaps.
			loadDatabaseStatus();

			// Back from position 1 wraps to the last row, e.g. with 50 rows 1 becomes 50.
			if (position == 1) {
				position = cursor.getCount();
			} else {
				position--;
			}
			// Each navigation branch shows its own result here. Share, WhatsApp and copy leave
			// position and text unchanged.
			showCurrentStatus();

		} else if (arg0.getId() == R.id.btn_next) // NEXT BUTTON
		{
			loadDatabaseStatus();
			int maxIndex = cursor.getCount();

			position++;
			// Next past the last row wraps to 1, e.g. with 50 rows 50 becomes 51 and then 1.
			if (maxIndex < position) {
				position = 1;
			}
			showCurrentStatus();

		} else if (arg0.getId() == R.id.btn_share) // SHARE MORE BUTTON
		{
			// Saved before handing off to the chooser, so leaving the app does not lose the
			// position.
			saveStatusPosition(); // save current status index, Jno to resume
									// from where user left

			if (interstitialAd.isLoaded()) {

				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			// Shared text is the store link plus this package name, a blank line, then the status.
			// Sharing goes ahead whether or not the ad was loaded.
			Intent share = new Intent(Intent.ACTION_SEND);
			// text/plain with EXTRA_TEXT offers the message to any app that accepts plain text.
			share.setType("text/plain");
			share.putExtra(
					Intent.EXTRA_TEXT,
					urlLinkOfPlayStore + getApplicationContext().getPackageName() + "\n\n" +
					statusText.getText());
			// createChooser makes the picker appear every time.
			startActivity(Intent.createChooser(share, "Share With Social Media"));

		} else if (arg0.getId() == R.id.btn_wp) // SHARE WHATSAPP BUTTON
		{
			// Unlike share, WhatsApp and copy do not save the position.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent whatsapp = new Intent(Intent.ACTION_SEND);
			// Limits the chooser to that one package.
			whatsapp.setPackage("com.whatsapp");
			whatsapp.setType("text/plain");

			whatsapp.putExtra(Intent.EXTRA_TEXT,
					urlLinkOfPlayStore + getApplicationContext().getPackageName() + "\n\n" +
					statusText.getText());
			startActivity(Intent.createChooser(whatsapp,
					"Share With Social Media"));

		} else if (arg0.getId() == R.id.btn_copy) {

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			// Copies the same text that the share branches send.
			clipboard
					.setText(urlLinkOfPlayStore + getApplicationContext().getPackageName() + "\n\n"+
							statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000)
					.show();

		}

	}

	// *****************************************************************************************
	// *****************************************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Views must be found before text is set, and the table must be created and filled before
		// it is read.
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView() is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Fetched before loadStatusPosition() and the resume check need it.
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_interstitial));

		// Create ad request for interstitial.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		// Loads in the background, and clicks made before it finishes see isLoaded() false.
		interstitialAd.loadAd(adRequest);

		// Create an ad request for Bottom
		AdRequest adRequest1 = new AdRequest.Builder().addTestDevice(
				"B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		AdView adView = findViewById(R.id.adView);
		// The bottom banner loads independently of the interstitial.
		adView.loadAd(adRequest1);

		// *****************************************************************************************
		// ******************************************************************************************

		// Make first button back
		backButton = findViewById(R.id.btn_back);
		// Keeps the button above any views that overlap it in the layout.
		backButton.bringToFront();
		backButton.setOnClickListener(this);

		// Make second button next
		nextButton = findViewById(R.id.btn_next);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);

		// 3rd button for share
		shareButton = findViewById(R.id.btn_share);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);

		// 4th button for whatsapp
		whatsAppButton = findViewById(R.id.btn_wp);
		whatsAppButton.bringToFront();
		whatsAppButton.setOnClickListener(this);

		// 5th button for copy
		copyButton = findViewById(R.id.btn_copy);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);

		// Find main text and title label
		statusText = findViewById(R.id.main_SS);
		titleText = findViewById(R.id.title_lable);

		lockPortrait(); // make the screen portriat mode

		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // for
																					// clip
																					// board

		createDatabase(); // Open our database
		// Runs on every start and adds rows only for new Sons.
		insertData(); // insert a First data in that database which we make first

		loadStatusPosition(); // Load latest data which saved by user and display

		// it with current status
		if (prefs.getString("Jno_Second", null) == null) {
			// With nothing saved, position stays 1, matching the first row shown.
			loadDatabaseStatus();
		} else {
			// savedPosition must hold digits, or parseInt throws.
			position = Integer.parseInt("" + savedPosition);
			// Son is compared as quoted text, such as Son='6', and integer affinity still matches
			// row 6. A saved position above the row count matches nothing.
			cursor = db.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'",
					null);
			// The text is read from column 1 of this row, so the query has to return at least one
			// row.
			cursor.moveToFirst();
		}

		// Load the quote reference call
		statusText.setText(cursor.getString(1));
		// Title label of this section
		titleText.setText(getResources().getString(R.string.a_6_4));

	}

	// Will manage the back button click to force our status to save.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first back event saves, not repeats from a held key.
		// Calling super keeps the default back behaviour.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// Together with the share branch, this is the only place position is saved.
			saveStatusPosition();
		}
		return super.onKeyDown(keyCode, event);
	}

}
