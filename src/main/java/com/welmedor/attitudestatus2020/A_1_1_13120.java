/*
 * Shows one status text at a time from a bundled string array, copied into a private SQLite table
 * where each row's Son key is its 1-based position. onCreate sets up a fullscreen portrait layout,
 * ads and buttons, fills the table, then restores the last saved position or starts at the first
 * row. Back and next move the position with wrap-around and re-read that row; share, direct share
 * and copy send a store link for this app's package followed by the shown text. The position is
 * written to preferences on share and on a back-key press, so the next launch reopens on it.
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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_1_1_13120 extends Activity implements View.OnClickListener {
	TextView shayariView;
	String savedId;
	TextView titleView;
	/**
	 * Son of the row on screen; back and next keep it within 1 to the row count.
	 */
	int position = 1;
	
	Button backButton,nextButton,shareButton,whatsappButton, copyButton;
	SQLiteDatabase database ;
	Cursor cursor;
	ClipboardManager clipboard;
	String prefsName = "MySharedDataFile1_1";
	SharedPreferences prefs ;
	SharedPreferences.Editor editor ;
	/**
	 * The app's package name is appended to this to form the link that heads every shared or
	 * copied text.
	 */
	String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
	private InterstitialAd interstitialAd;


	/**
	 * Loads all rows into the shared cursor; back and next use only its count to find the wrap
	 * point, and onCreate shows its first row when nothing was saved.
	 */
	public void queryStatus(){
		cursor = database.rawQuery("SELECT * FROM Wds_Status",null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait(){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase(){
		database = openOrCreateDatabase("A_1_1_13120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void prepareData(){
		// Because Son is the primary key, rerunning on each create inserts only new positions: if
		// the array grows from 10 to 12 entries, only Son 11 and 12 are added, and edited text for
		// Son 1 to 10 stays as first stored.
		String[] statuses = getResources().getStringArray(R.array.a_1_1);
		for (int i = 0; i < statuses.length; i++) {
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedId(){
		savedId = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition(){
		editor = prefs.edit();
		editor.putString("Jno_Second", ""+position);
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus(){
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		// Column 1 is Status, given the table's (Son, Status) layout.
		shayariView.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			int count;
			queryStatus();
			count = cursor.getCount();
			// wrap around to the last status when going back from the first
			if (position == 1) {
				position = count;
			}else{
				position-=1;
			}
			showStatus();
		}else if (v.getId() == R.id.btn_next) {
			int count;
			queryStatus();
			count = cursor.getCount();
			// With 12 rows, next from 12 makes 13, which exceeds the count and resets to 1 below.
			position+=1;
			// wrap around to the first status after the last
			if (count<position) {
				position = 1;
			}
			showStatus();
		}else if (v.getId() == R.id.btn_share) {
			// The ad is shown only if its load already finished; the share intent is started
			// either way without waiting for it.
			savePosition();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}else{
				Log.d("AdsSample","Interstitial ad Faild");
			}
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// Text is the store link, a blank line, then the current status.
			shareIntent.putExtra(Intent.EXTRA_TEXT, storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n"+ shayariView.getText());
			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
		}else if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}else{
				Log.d("AdsSample","Interstitial ad Faild");
			}
			Intent whatsapp = new Intent(Intent.ACTION_SEND);
			// Limiting the intent to one package means the chooser offers only that app.
			whatsapp.setPackage("com.whatsapp");
			whatsapp.setType("text/plain");
			whatsapp.putExtra(Intent.EXTRA_TEXT, storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n"+ shayariView.getText());
			startActivity(Intent.createChooser(whatsapp, "Share With Social Media"));
		}else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}else{
				Log.d("AdsSample","Interstitial ad Faild");
			}
			// Same link-plus-text payload as the share buttons.
			clipboard.setText(storeUrlPrefix + getApplicationContext().getPackageName() +"\n\n"+shayariView.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

		setContentView(R.layout.shayari_master);
		// Loaded once per create; clicks later show it only if loading has completed.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		interstitialAd.loadAd(adRequest);
		AdView adView = findViewById(R.id.adView);          
		AdRequest bannerAdRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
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

		whatsappButton = findViewById(R.id.btn_wp);
		whatsappButton.bringToFront();
		whatsappButton.setOnClickListener(this);

		copyButton = findViewById(R.id.btn_copy);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);

		shayariView = findViewById(R.id.main_SS);

		titleView = findViewById(R.id.title_lable);
		lockPortrait();

		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		openDatabase();
		prepareData();
		loadSavedId();

		// Branches on whether a position was saved; savedId already holds the same value.
		if (prefs.getString("Jno_Second", null)== null) {
			queryStatus();
		}else {
			// Turns the string written by savePosition back into the int position.
			position = Integer.parseInt(""+savedId);
			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"+position+"'",null);
			cursor.moveToFirst();
		}
		// Both branches leave the cursor on the row to display.
		shayariView.setText(cursor.getString(1));
		titleView.setText(getResources().getString(R.string.a_1_1));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 saves once per press rather than on every auto-repeat; the super
		// call then handles back as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			savePosition();
		}
		return super.onKeyDown(keyCode, event);
	}
}
