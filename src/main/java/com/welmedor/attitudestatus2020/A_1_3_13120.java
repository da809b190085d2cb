/*
 * Shows one status text at a time from a private SQLite table filled from a string array, with
 * next and back buttons that wrap around and buttons that share, send or copy the shown text.
 * onCreate sets up ads and buttons, then calls openDatabase, insertStatuses and loadSavedPosition
 * in that order, so the table exists before it is filled and read. The field cursor is shared:
 * queryStatus fills it with every row so onClick can count them, and showCurrentStatus fills it
 * with the single row to display. The position is kept in SharedPreferences and is saved on share
 * and on the back key.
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

public class A_1_3_13120 extends Activity implements View.OnClickListener {
	
	Button nextButton, backButton, shareButton, copyButton;
	Button whatsappButton;
	/**
	 * Son key of the shown status, kept within 1 to the row count; it stays 1 when no position was
	 * saved.
	 */
	int currentIndex=1;
	Cursor cursor;
	TextView shayariText;
	TextView titleLabel;
	ClipboardManager clipboardManager;
	
	private InterstitialAd interstitialAd;
	SQLiteDatabase database;
	/**
	 * Saved position as text, or null before anything was saved.
	 */
	String savedIndex;
	SharedPreferences prefs;
	String prefsFileName = "MySharedDataFile1_3";
	SharedPreferences.Editor prefsEditor;
	
	
	/**
	 * Callers read the total from getCount; on the first-launch path in onCreate, the row at
	 * moveToFirst is the one shown.
	 */
	public void queryStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		database = openOrCreateDatabase("A_1_3_13120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		// Array element i becomes Son i+1, so element 0 is Son 1.
		String[] statuses = getResources().getStringArray(R.array.a_1_3);
		for (int i = 0; i < statuses.length; i++) {
			// On later launches the Son keys already exist, so these inserts are skipped, and
			// edited array text never replaces rows already stored.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedPosition() {
		savedIndex = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		prefsEditor = prefs.edit();
		// Stored as text and read back in onCreate with Integer.parseInt.
		prefsEditor.putString("Jno_Second", ""+currentIndex);
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showCurrentStatus() {
		// If no row has this Son, moveToFirst returns false and getString(1) fails, so
		// currentIndex must stay within 1 to the row count; column 1 is Status.
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
		cursor.moveToFirst();
		shayariText.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			queryStatus();
			int totalRead = cursor.getCount();
				// wrap around to the last status when going back from the first
				if(currentIndex!=1)				
					currentIndex--;
				else 
					currentIndex=totalRead;
			showCurrentStatus();
		}else if (v.getId() == R.id.btn_next) {
			queryStatus();
			int totalRead = cursor.getCount();
			// With 10 rows, next from 10 gives 11, which is above the total and becomes 1.
			currentIndex++;			
			if(totalRead<currentIndex){
				currentIndex=1;
			}
			showCurrentStatus();
		} else if (v.getId() == R.id.btn_share){
			// Only this share path saves the position; the send and copy paths do not.
			savePosition();
	         // The ad is shown only if it has finished loading; otherwise it is logged and the
	         // share goes ahead anyway.
	         if(interstitialAd.isLoaded()){
	            	interstitialAd.show();
	            }
	            else
	            {
	            	Log.d("AdsSample","Interstitial ad Faild");
	            }
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// Text is storeUrlPrefix, the app's package name, a blank line, then the shown
				// status.
				shareIntent.putExtra(Intent.EXTRA_TEXT, this.storeUrlPrefix+getApplicationContext().getPackageName()+"\n\n"+shayariText.getText());
				startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));		
			
		}else if (v.getId() == R.id.btn_wp){
	         if(interstitialAd.isLoaded()){
	            	interstitialAd.show();
	            }
	            else
	            {
	            	Log.d("AdsSample","Interstitial ad Faild");
	            }
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				// setPackage limits the intent to the single app with that package name.
				shareIntent.setPackage("com.whatsapp");
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, this.storeUrlPrefix+getApplicationContext().getPackageName()+"\n\n"+shayariText.getText());
				startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));		
			
		}else if (v.getId() == R.id.btn_copy){
	         if(interstitialAd.isLoaded()){
	            	interstitialAd.show();
	            }
	            else
	            {
	            	Log.d("AdsSample","Interstitial ad Faild");
	            }
			 // Same text as the share intents.
			 clipboardManager.setText(this.storeUrlPrefix+getApplicationContext().getPackageName()+"\n\n"+shayariText.getText());
			 Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// prefs must be set before loadSavedPosition and savePosition use it.
		prefs = getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
		
		setContentView(R.layout.shayari_master);
		
		
		
		// The interstitial is requested once here, so the click handlers only show it if this load
		// has finished.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest adRequestInterstitial = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.addTestDevice("").build();
		interstitialAd.loadAd(adRequestInterstitial);
		
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.addTestDevice("").build();
		AdView mAdView = findViewById(R.id.adView);		
		mAdView.loadAd(adRequest);
		
		backButton = findViewById(R.id.btn_back);
		// bringToFront draws each button above any views that overlap it in the layout.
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
		
		shayariText = findViewById(R.id.main_SS);
		titleLabel = findViewById(R.id.title_lable);
		
		
		lockPortrait();
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE) ;
		openDatabase();
		insertStatuses();
		loadSavedPosition();
		// Reads the same key as loadSavedPosition, so this matches testing savedIndex for null.
		if(prefs.getString("Jno_Second", null)==null){
			queryStatus();
		}else{
			
			// savedIndex was written by savePosition, so it holds a whole number.
			currentIndex=Integer.parseInt(""+savedIndex);
			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"+currentIndex+"'", null);
			cursor.moveToFirst();
		}
		
		
		
		// The cursor comes from whichever branch ran above and is on its first row.
		shayariText.setText(cursor.getString(1));
		titleLabel.setText(getResources().getString(R.string.a_1_3));
		

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat count 0 runs savePosition once per press, not for each auto-repeat.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			savePosition();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Set when the object is constructed, before onCreate, so onClick can always read it.
	 */
	String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";

}
