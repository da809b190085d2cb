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

public class A_4_5_16120 extends Activity implements OnClickListener {
	Button backButton, nextButton, shareButton, whatsAppButton, copyButton;
	ClipboardManager clipboard;
	Cursor cursor;
	SharedPreferences.Editor editor;
	// Define interstitial ad
	private InterstitialAd interstitialAd;
	TextView viewSS;
	TextView tLabel;
	SharedPreferences prefs;
	SQLiteDatabase myDb;
	String savedPosition;
	/**
	 * One-based row number in Wds_Status. Both navigation buttons keep it between 1 and the row
	 * count.
	 */
	int position = 1;
	String prefsFileName = "MySharedDataFile4_5";

	String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

	/**
	 * Re-queries the whole table so getCount() reflects the current row count, which is the upper
	 * bound for position.
	 */
	public void reloadCursor() {
		cursor = myDb.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		myDb = openOrCreateDatabase("A_4_5_16120.db", MODE_PRIVATE, null);
		myDb.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_4_5);
		for (int i = 0; i < statuses.length; i++) {
			myDb.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedPosition() {
		savedPosition = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		editor = prefs.edit();
		editor.putString("Jno_Second", ""+position);
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void updateStatus() {
		cursor = myDb.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		viewSS.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_back) {
			reloadCursor();
			int count = cursor.getCount();
			// Back from the first row wraps to the last. With 10 rows, position 1 becomes 10.
			if (position == 1) {

				position = count;
			} else {
				position--;
			}
			updateStatus();
		} else if (v.getId() == R.id.btn_next) {
			reloadCursor();
			int count = cursor.getCount();
			// Advance first, then compare. With 10 rows, position 10 becomes 11, exceeds the count
			// and is reset to 1.
			position += 1;

			// past the last row: wrap around to the first
			if (count < position) {
				position = 1;
			}

			updateStatus();
		} else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			// The copied text is the store link for this package, a blank line, then the status
			// currently shown.
			clipboard.setText(storeUrlPrefix + getApplicationContext().getPackageName()
					+ "\n\n" + viewSS.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

		} else if (v.getId() == R.id.btn_share) {

			// Runs before the ad and the chooser take focus away from this screen.
			savePosition();
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(
					android.content.Intent.EXTRA_TEXT,
					storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n"
							+ viewSS.getText());
			startActivity(Intent.createChooser(i, "Share With Social Media"));

		} else if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.setType("text/plain");
			whatsappIntent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n"
							+ viewSS.getText());
			startActivity(Intent.createChooser(whatsappIntent,
					"Share With Social Media"));

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(prefsFileName,
				Context.MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		// Create the interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		// Create ad request
		AdRequest adRequestInt = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		// Begin loading your interstitial
		interstitialAd.loadAd(adRequestInt);

		final AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		mAdView.loadAd(adRequest);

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

		viewSS = findViewById(R.id.main_SS);
		tLabel = findViewById(R.id.title_lable);

		// Keeps this screen in portrait.
		lockPortrait();

		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		openDatabase();

		insertStatuses();

		loadSavedPosition();

		// With no saved value, start at the first row. Otherwise resume at the row whose Son
		// matches savedPosition, which the loading calls above must have set.
		if (prefs.getString("Jno_Second", null) == null) {
			reloadCursor();

		} else {
			position = Integer.parseInt("" + savedPosition);
			cursor = myDb.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
					+ position + "'", null);
			cursor.moveToFirst();
		}
		// Column 1 holds the status text. The cursor must hold at least one row here.
		viewSS.setText(cursor.getString(1));
		tLabel.setText(getResources().getString(R.string.a_4_5));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 means a held key calls savePosition only once. Returning super
		// keeps the default back behaviour.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			savePosition();

		}

		return super.onKeyDown(keyCode, event);
	}

}
