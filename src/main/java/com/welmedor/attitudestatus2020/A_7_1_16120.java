/*
 * Shows one status text at a time from a list stored in a private SQLite table, with back and next
 * buttons that step through it and wrap at both ends. onCreate copies the string array into the
 * table, then opens on the position saved in shared preferences, or on the first row returned when
 * none is saved. The integer position field is the Son key of the shown row and is shared by
 * navigation, showStatus and savePosition. Share, app-specific share and copy each try an
 * interstitial ad and send the status with a store link; the position is saved on share and on the
 * back key.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_7_1_16120 extends Activity implements
		OnClickListener {

	/**
	 * Loaded once in onCreate; the share, app-specific share and copy actions show it only if
	 * loading has finished.
	 */
	private InterstitialAd interstitialAd;

	SQLiteDatabase db;
	/**
	 * Replaced by each query; column 1 holds the Status text because Son is column 0 in the table.
	 */
	Cursor cursor;
	Button backButton, nextButton, shareButton, whatsappButton, copyButton;
	TextView mainText, titleLabel;
	/**
	 * Son of the row on screen; starts at 1, the first key written by loadStatuses.
	 */
	int position = 1;
	ClipboardManager clipboard;
	SharedPreferences prefs;

	SharedPreferences.Editor editor;
	/**
	 * Preference file for this screen; key Jno_Second stores the position as a string.
	 */
	String prefs_name = "MySharedDataFile7_1";
	String savedLastId;
	/**
	 * Shared and copied text begins with this prefix plus the app's package name.
	 */
	String play_storeUrl = "https://play.google.com/store/apps/details?id=";

	@Override
	protected void onCreate(Bundle b) {

		super.onCreate(b);
		// Must run before setContentView, which the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Obtained before loadSavedPosition and the check below, which both read it.
		prefs = getSharedPreferences(prefs_name,Context.MODE_PRIVATE); 
		setContentView(R.layout.shayari_master);
		//Interstiatial Ad******************************************************************************
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.addTestDevice("")
						.build();
		interstitialAd.loadAd(adRequest);
		//Banner Ads*************************************************************************************

        AdView adView= findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("")
				.build();
		adView.loadAd(adRequestBanner);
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
		mainText = findViewById(R.id.main_SS);
		titleLabel = findViewById(R.id.title_lable);
		lockPortrait();

		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// Order matters: the table must exist before loadStatuses inserts, and savedLastId must be
		// read before it is parsed below.
		openDatabase();
		loadStatuses();
		loadSavedPosition();
		// A non-null value here means loadSavedPosition also set savedLastId, so the parse below
		// does not see null.
		String savedValue = prefs.getString("Jno_Second", null);
		if (savedValue == null) {
			// Without a saved position, the first row returned is shown and position keeps its
			// initial 1.
			queryStatus();
		} else {
			position = Integer.parseInt(""+savedLastId);
			cursor = db.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
			cursor.moveToFirst();
		}
		// Shows column 1, the status text, from whichever row the branch above left the cursor on.
		mainText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_7_1));
	}

	public void queryStatus() {
		// Used both to show a first row and, by the buttons, to get the row count.
		cursor = db.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		db = openOrCreateDatabase("A_7_1_16120.db", MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void loadStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_7_1);
		for (int i = 0; i < statuses.length; i++) {
			// Son is the primary key, so reopening the screen skips rows already present; a
			// changed array entry with an existing Son keeps its old text. For example, a
			// three-entry array gives Son 1, 2 and 3.
			db.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedPosition() {
		savedLastId = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		editor = prefs.edit();
		editor.putString("Jno_Second", ""+position);
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		// The position is bound as a parameter string; SQLite compares it with the integer Son.
		cursor = db.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		mainText.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			queryStatus();
			// Used as the last Son, since loadStatuses numbers rows 1 to N with no gaps. For
			// example, with 50 rows, back from 1 goes to 50.
			int count = cursor.getCount();
			// Wrap around to the last status when moving back from the first one
			if (position == 1)
				position = count;
			else
				position--;
			showStatus();
		} else if (v.getId() == R.id.btn_next) {
			queryStatus();
			int count = cursor.getCount();
			position++;
			// Past the row count, position wraps to 1. For example, with 50 rows, 51 becomes
			// 1.
			if (count < position) {
				position = 1;
			}
			showStatus();

		} else if (v.getId() == R.id.btn_share) {
			// Only this action saves the position; the app-specific share and copy do not.
			savePosition();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Text is prefix, package name, a blank line, then the shown status.
			sendIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(play_storeUrl
					+ getApplicationContext().getPackageName()+ "\n\n" + mainText.getText()));
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent,
					"Share With Social Media"));
		} else if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Restricts the chooser to that one package.
			sendIntent.setPackage("com.whatsapp");
			sendIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(play_storeUrl
					+ getApplicationContext().getPackageName()+ "\n\n" + mainText.getText()));
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent,
					"Share With Social Media"));
		} else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// Same text as the share actions.
			clipboard.setText(play_storeUrl + getApplicationContext().getPackageName()+ "\n\n" + mainText.getText());
			Toast t = Toast.makeText(getApplicationContext(),
					"कॉपी हो गए",
					2000);
			t.show();

		} 
	}

	/*************** Back Button Click finish Activity **********/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat count 0 saves only on the first event of a held key.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			savePosition();
		}
		// The default handling still runs, so the back key's usual action follows the save.
		return super.onKeyDown(keyCode, event);
	}

}
