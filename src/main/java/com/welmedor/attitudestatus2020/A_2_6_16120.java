/*
 * Shows one status at a time from a string-array resource copied into a private SQLite table, and
 * lets the user step through the statuses with wrap-around, share them, send them to WhatsApp or
 * copy them. onCreate opens and fills the table, restores the last position from SharedPreferences
 * and shows that row. The back and next buttons recount the rows and move a 1-based position that
 * matches a Son key. The position is saved on share and on the back key, so the screen reopens
 * where the user left it.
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

public class A_2_6_16120 extends Activity implements View.OnClickListener {

	SQLiteDatabase database;

	TextView mainText;
	Button btnShare;
	Button btnBack;
	Button btnNext;
	Button btnCopy;
	Button btnWp;
	ClipboardManager clipboard;// Clip Boards
	Cursor cursor;

	TextView titleLabel;
	/**
	 * Current 1-based Son of the shown status; it stays 1 when no position was saved.
	 */
	int position = 1;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String savedSon;

	private InterstitialAd interstitialAd;

	/**
	 * Preferences file that holds the Jno_Second key written by savePosition.
	 */
	String prefsFileName = "MySharedDataFile2_6";

	String shareUrlPrefix = "https://play.google.com/store/apps/details?id=";

	public void loadStatusCursor() {
		// All rows: navigation uses them for their count, and on first launch the first row is
		// shown.
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();

	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		database = openOrCreateDatabase("A_2_6_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void prepareDatabase() {
		String[] statuses = getResources().getStringArray(R.array.a_2_6);
		for (int i = 0; i < statuses.length; i++) {
			// Son is i+1, so array index 0 becomes Son 1. INSERT OR IGNORE skips keys already
			// present, so reopening the screen neither duplicates rows nor overwrites their text.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedPosition() {
		savedSon = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		editor = prefs.edit();
		// Stored as a string, so position 7 becomes "7"; onCreate parses it back with
		// Integer.parseInt.
		editor.putString("Jno_Second", ""+position);
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		// Column 1 is Status, since the table is (Son, Status).
		mainText.setText(cursor.getString(1));
	}

	// Navigation, share, WhatsApp and copy buttons

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.btn_back) {

			loadStatusCursor();
			// The row count is re-read on each click to find the last Son. With 20 rows, position
			// 1 goes to 20 and position 5 goes to 4.
			int count = cursor.getCount();
			// wrap around to the last status when at the first one
			if (position == 1) {
				position = count;
			}

			else {
				position--;
			}
			showStatus();
		}

		else if (view.getId() == R.id.btn_next) {


			loadStatusCursor();
			int count = cursor.getCount();

			// With 20 rows, position 20 becomes 21, which exceeds the count and resets to 1.
			position++;
			// wrap around to the first status after the last one
			if (count < position) {
				position = 1;
			}
			showStatus();
		}

		else if (view.getId() == R.id.btn_share) {
			// Only sharing saves the position here; the WhatsApp and copy branches don't.
			savePosition();
			// The ad is shown only if it has already loaded; the share goes ahead either way.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);

			sendIntent.setType("text/plain");

			// The shared text is the store link built from the package name, a blank line, then
			// the shown status.
			sendIntent.putExtra(
					Intent.EXTRA_TEXT,
					shareUrlPrefix
							+ getApplicationContext().getPackageName()
							+ "\n\n" + mainText.getText());
			
			
			startActivity(Intent.createChooser(sendIntent,
					"Share With Social Media"));
		}

		else if (view.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			// setPackage limits the intent to WhatsApp, and the chooser still wraps it.
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.setType("text/plain");

			whatsappIntent.putExtra(
					Intent.EXTRA_TEXT,
					shareUrlPrefix
							+ getApplicationContext().getPackageName()
							+ "\n\n" + mainText.getText());
			

			startActivity(Intent.createChooser(whatsappIntent,
					"Share With Social Media"));
		}

		else if (view.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// Puts the same text as sharing on the clipboard, through the older android.text
			// ClipboardManager.
			clipboard.setText(shareUrlPrefix
					+ getApplicationContext().getPackageName() + "\n\n"
					+ mainText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}

		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// prefs is set here, before loadSavedPosition and savePosition read it.
		prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_interstitial));
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		interstitialAd.loadAd(adRequest);
		
		
		AdView mAdView = findViewById(R.id.adView);
		AdRequest bannerAdRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		
		
		
		mAdView.loadAd(bannerAdRequest);
		
		
		
		btnBack = findViewById(R.id.btn_back);
		btnBack.bringToFront();
		btnBack.setOnClickListener(this);

		btnNext = findViewById(R.id.btn_next);
		btnNext.bringToFront();
		btnNext.setOnClickListener(this);

		btnShare = findViewById(R.id.btn_share);
		btnShare.bringToFront();
		btnShare.setOnClickListener(this);

		btnWp = findViewById(R.id.btn_wp);
		btnWp.bringToFront();
		btnWp.setOnClickListener(this);

		
		
		

		btnCopy = findViewById(R.id.btn_copy);
		btnCopy.bringToFront();
		btnCopy.setOnClickListener(this);

		mainText = findViewById(R.id.main_SS);
		titleLabel = findViewById(R.id.title_lable);

		lockPortrait();
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		// The order matters: the table must exist before it is filled, and it must be filled
		// before any row is read.
		openDatabase();

		prepareDatabase();

		loadSavedPosition();

		// We have To Check The Preferances Here

		if (prefs.getString("Jno_Second", null) == null) {
			// With no saved position, the cursor sits on the first row and position stays 1.
			loadStatusCursor();

		} else {
			// A saved "7" becomes position 7, and the cursor moves to the row with Son 7.
			position = Integer.parseInt(savedSon + "");
			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
					+ position + "'", null);
			cursor.moveToFirst();
		}

		mainText.setText(cursor.getString(1));

		titleLabel.setText(getResources().getString(R.string.a_2_6));

	}
	
	
	
	
	
	// On the back key, save the position before the default handling

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {

			// A repeat count of 0 saves once per press, not again for each repeat while the key is
			// held; super then does the usual back handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				savePosition();
			}
			return super.onKeyDown(keyCode, event);
		}

}
