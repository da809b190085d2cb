/*
 * Shows one status text at a time from a private SQLite table and lets the user page through it or
 * share it. onCreate opens the table, seeds it from a string array resource, and then shows either
 * the first row or the row saved in shared preferences. Back and next move a 1-based position that
 * wraps at both ends, and then showCurrentStatus reloads the text. The position is saved when
 * sharing and when the back key is pressed. The share and copy buttons also try to show an
 * interstitial ad that onCreate started loading.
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

public class A_2_3_16120 extends Activity implements View.OnClickListener {

	Button backButton;
	Button nextButton;
	Button shareButton;
	Button whatsappButton;
	Button copyButton;
	ClipboardManager clipboardManager;
	TextView shayariText;
	TextView titleText;

	Cursor statusCursor;
	SharedPreferences sharedPrefs;
	SharedPreferences.Editor prefsEditor;
	SQLiteDatabase database;
	private InterstitialAd interstitialAd;

	String savedId;
	String appUrlPrefix = "https://play.google.com/store/apps/details?id=";
	String prefsFileName = "MySharedDataFile2_3";
	/**
	 * This is the Son value of the row on screen, so it runs from 1 to the row count, matching the
	 * keys that setupStatusData inserts.
	 */
	int currentPosition = 1;

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_back) {
			// The whole table is queried again here only to get the current row count for the wrap
			// check.
			queryStatus();
			// Wraps to the last entry when already at the first one
			int backPosition = statusCursor.getCount();
			if (currentPosition != 1) {
				backPosition = currentPosition - 1;
			}
			// With 5 rows, back from position 1 goes to 5, and back from position 3 goes to 2.
			currentPosition = backPosition;
		} else if (view.getId() == R.id.btn_next) {
			queryStatus();
			// Wraps to the first entry after the last one
			if (statusCursor.getCount() < (currentPosition + 1)) {
				// With 5 rows, next from position 5 finds 5 < 6, so the position is reset to 0 and
				// the next line makes it 1.
				currentPosition = 0;
			}
			currentPosition = currentPosition + 1;
		} else if (view.getId() == R.id.btn_share) {
			// Only the general share button saves the position; the other share and copy branches
			// do not.
			saveCurrentPosition();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, appUrlPrefix + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());
			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
			// The share and copy branches return early so that the displayed status stays
			// unchanged; only back and next reach showCurrentStatus.
			return;
		} else if (view.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setPackage("com.whatsapp");
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, appUrlPrefix + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());
			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
			return;
		} else if (view.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// The copied text is the store page prefix, the package name, a blank line and the
			// visible status, the same text that both share branches send.
			clipboardManager.setText(appUrlPrefix + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			return;
		} else {
			return;
		}
		// Back and next fall through to here once currentPosition has been updated.
		showCurrentStatus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceStateBundle) {
		super.onCreate(savedInstanceStateBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		sharedPrefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
		((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
		this.backButton = findViewById(R.id.btn_back);
		this.backButton.bringToFront();
		this.backButton.setOnClickListener(this);
		this.nextButton = findViewById(R.id.btn_next);
		this.nextButton.bringToFront();
		this.nextButton.setOnClickListener(this);
		this.shareButton = findViewById(R.id.btn_share);
		this.shareButton.bringToFront();
		this.shareButton.setOnClickListener(this);
		this.whatsappButton = findViewById(R.id.btn_wp);
		this.whatsappButton.bringToFront();
		this.whatsappButton.setOnClickListener(this);
		this.copyButton = findViewById(R.id.btn_copy);
		this.copyButton.bringToFront();
		this.copyButton.setOnClickListener(this);
		this.shayariText = findViewById(R.id.main_SS);
		this.titleText = findViewById(R.id.title_lable);
		// Rotation is blocked for the whole screen.
		lockPortrait();
		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The table must exist and hold its rows before any query below runs, so these calls stay
		// in this order.
		openDatabase();
		setupStatusData();
		restoreSavedId();
		// This is the same preferences key that restoreSavedId just read into savedId.
		if (sharedPrefs.getString("Jno_Second", null) == null) {
			// With nothing saved, the cursor sits on the first row and currentPosition keeps its
			// initial value of 1.
			queryStatus();
		} else {
			currentPosition = Integer.parseInt("" + savedId);
			// The saved string is parsed into an int and used as the Son to look up, so a value
			// such as "4" opens on the fourth status.
			statusCursor = this.database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + currentPosition + "'", null);
			statusCursor.moveToFirst();
		}
		// Column 1 is the Status column; column 0 is Son.
		shayariText.setText(statusCursor.getString(1));
		titleText.setText(getResources().getString(R.string.a_2_3));
	}

	public void queryStatus() {
		// This query is used both to count the rows and to place the cursor on the first row.
		statusCursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		statusCursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		database = openOrCreateDatabase("A_2_3_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void setupStatusData() {
		String[] statuses = getResources().getStringArray(R.array.a_2_3);
		for (int i = 0; i < statuses.length; i++) {
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void restoreSavedId() {
		savedId = sharedPrefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveCurrentPosition() {
		prefsEditor = sharedPrefs.edit();
		prefsEditor.putString("Jno_Second", ""+currentPosition);
		// commit writes the value synchronously before returning.
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showCurrentStatus() {
		// The lookup is by key, so it depends on Son values running from 1 to N with no gaps.
		statusCursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentPosition});
		statusCursor.moveToFirst();
		shayariText.setText(statusCursor.getString(1));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking for a zero repeat count saves once per press, not again
		// while the key is held.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveCurrentPosition();
		}
		// Passing the event on keeps the default back key behaviour after the position is saved.
		return super.onKeyDown(keyCode, event);
	}
}
