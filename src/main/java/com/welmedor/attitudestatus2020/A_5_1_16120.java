/*
 * Shows one status at a time from a private SQLite table that onCreate fills from the a_5_1 string
 * array, with back and next stepping through the entries and wrapping at either end. Every query
 * replaces the shared cursor, and position holds the Son key of the shown entry. Share, direct-app
 * share and copy each send the store link for this package, a blank line and the status text,
 * after showing the interstitial ad if it has loaded. The position is saved to preferences on
 * share and on the back key, and onCreate reopens on it.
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

public class A_5_1_16120 extends Activity implements
		View.OnClickListener{
	/**
	 * 1-based key that matches the Son column, so array entry i is position i + 1.
	 */
	int position=1;
	String savedPosition;
	/**
	 * After showCurrent this cursor holds a single row, so getCount gives the entry total only
	 * right after queryDatabase.
	 */
	Cursor cursor;
	SQLiteDatabase database;
	String prefsName = "MySharedDataFile5_1";
	String storeUrl = "https://play.google.com/store/apps/details?id=";
	Button btback,btnext,btshare,btwp,btcopy;
	TextView statusText,titleText;
	public void queryDatabase(){
		// Loads every row so callers can read the entry total, or so onCreate can show the first
		// row.
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);

		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait(){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase(){
		database = openOrCreateDatabase("A_5_1_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses(){
		String[] statuses = getResources().getStringArray(R.array.a_5_1);
		for (int i = 0; i < statuses.length; i++) {
			// With ten strings the keys are 1..10. INSERT OR IGNORE skips existing keys, so
			// running on every launch adds no duplicates and doesn't rewrite stored text.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedPosition(){
		savedPosition = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveProgress(){
		editor = prefs.edit();
		// Stored as a string, which onCreate turns back into an int with parseInt.
		editor.putString("Jno_Second", ""+position);
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showCurrent(){
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		// Column 1 is Status, column 0 is Son.
		statusText.setText(cursor.getString(1));
	}
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_back) {

			// Needed before getCount, because the cursor left by showCurrent holds only one row.
			queryDatabase();
			// Step back, wrapping from the first entry to the last one
			if (position != 1) {
				position--;
			} else {
				// With ten rows, back from position 1 gives 10.
				position = cursor.getCount();

			}
			showCurrent();
		}
		else if (v.getId() == R.id.btn_next) {


			queryDatabase();
			position++;

			// Wrap past the last entry back to the first one
			if (cursor.getCount()<position) {
				position=1;
			}


			showCurrent();
		} else if (v.getId() == R.id.btn_share) {


			// Only this share path saves progress; the direct-app share and copy paths don't.
			saveProgress();

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {

				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							storeUrl
									+ getApplicationContext().getPackageName()
									+ "\n\n" + statusText.getText());
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));

		} else if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {

				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Limits the send to the app with this package name, still passing through a chooser.
			sendIntent.setPackage("com.whatsapp");
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							storeUrl
									+ getApplicationContext().getPackageName()
									+ "\n\n" + statusText.getText());
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
		}
		else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {

				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// Puts the same link, blank line and status text on the clipboard.
			clipboard.setText(storeUrl
					+ getApplicationContext().getPackageName() + "\n\n"
					+ statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए",
					2000).show();

		}
	}
	private InterstitialAd interstitialAd;
	ClipboardManager clipboard;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Set before loadSavedPosition and saveProgress, which both use prefs.
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		interstitialAd.loadAd(adRequest);

		// Look up the AdView as a resource and load a request.
		AdView adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

		// Each button routes to onClick, which tells them apart by view id.
		btback = findViewById(R.id.btn_back);
		btback.bringToFront();
		btback.setOnClickListener(this);

		btnext = findViewById(R.id.btn_next);
		btnext.bringToFront();
		btnext.setOnClickListener(this);

		btshare = findViewById(R.id.btn_share);
		btshare.bringToFront();
		btshare.setOnClickListener(this);

		btwp = findViewById(R.id.btn_wp);
		btwp.bringToFront();
		btwp.setOnClickListener(this);
		btcopy = findViewById(R.id.btn_copy);
		btcopy.bringToFront();
		btcopy.setOnClickListener(this);

		statusText = findViewById(R.id.main_SS);
		titleText=findViewById(R.id.title_lable);
	
		
	
		lockPortrait();
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The table must exist and be filled before the queries below read from it.
		openDatabase();
		insertStatuses();
		loadSavedPosition();
		// Resume from the saved entry if there is one
		if ((prefs.getString("Jno_Second", null)) == null) {
			queryDatabase();
			
		} else {
			// A saved "7" reopens on entry 7.
			position = Integer.parseInt("" + savedPosition);

			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
					+ position + "'", null);

			cursor.moveToFirst();
			
		}

		// Both branches leave the cursor on one row, whose Status column fills the text view.
		statusText.setText(cursor.getString(1));
		titleText.setText(getResources().getString(R.string.a_5_1));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat count 0 saves once per press even if the key is held, and returning super keeps
		// the usual back behaviour.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			saveProgress();
		}
		return super.onKeyDown(keyCode, event);
	}

	
	
	
	
	
}
