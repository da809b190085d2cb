/*
 * Presents one status at a time from a SQLite table that belongs to this screen. Back and next
 * wrap at either end, and share, direct send and copy put a store link before the text. onCreate
 * opens and fills the table from a string array, then restores currentIndex from this screen's own
 * preferences file before showing the first text. onClick moves currentIndex, gets the row count
 * again from a full-table query, and then replaces the cursor with the matching single row. The
 * cursor field is shared, so each read uses the most recent query, and only share and the Back key
 * save the position.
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

public class A_7_5_16120 extends Activity implements View.OnClickListener{

	TextView mainText, titleLabel;
	Button btnBack,btnNext,btnShare,btnCopy,btnWp;
	
	SQLiteDatabase database;
	Cursor cursor;

	SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd;
	SharedPreferences preferences;
	/**
	 * A preferences file for this screen alone, keeping its "Jno_Second" value apart from other
	 * screens.
	 */
	String prefsFileName = "MySharedDataFile7_5";
	/**
	 * Set once in onCreate; null means no position has been saved.
	 */
	String savedIndex;

	ClipboardManager clipboardManager;
	
	String storeUrl= "https://play.google.com/store/apps/details?id=";
	/**
	 * Kept between 1 and the row count by back and next.
	 */
	int currentIndex=1;
	
	/**
	 * This full-table query's getCount gives the wrap bound. It also supplies the first row when
	 * nothing was saved.
	 */
	public void loadStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortraitOrientation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openStatusDatabase() {
		database = openOrCreateDatabase("A_7_5_16120.db", MODE_PRIVATE, null);
		// The primary key on Son lets each position hold one status and makes the inserts below
		// skip duplicates.
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatusRows() {
		String[] statuses = getResources().getStringArray(R.array.a_7_5);
		for (int i = 0; i < statuses.length; i++) {
			// Runs on each launch. With a 12-item array, Son 1 to 12 are inserted the first time
			// and ignored afterwards, so an edit to an existing item in the resource is not picked
			// up.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadSavedIndex() {
		// Only onCreate calls this, before it decides between the full-table query and the saved
		// row.
		savedIndex = preferences.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveCurrentIndex() {
		editor = preferences.edit();
		editor.putString("Jno_Second", ""+currentIndex);
		// commit blocks until the value is written, so it is stored before the share chooser or
		// the Back handling proceeds.
		editor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showCurrentStatus() {
		// The string argument is compared with the integer Son, and SQLite converts "4" to 4 for
		// the match.
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
		cursor.moveToFirst();
		mainText.setText(cursor.getString(1));
	}
	
	  
	/**
	 * Only back and next change currentIndex and redraw. The share, send and copy branches act on
	 * whatever text is already shown.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			
			// Re-querying the whole table makes getCount the number of statuses for the bounds
			// check.
			loadStatus();
	    	// Starting from the row count gives the wrap target; any other index just steps down,
	    	// so index 5 becomes 4.
	    	int newIndex = cursor.getCount();
			
			// going back from the first status wraps around to the last one
			if(currentIndex!=1){
			newIndex = currentIndex - 1;}
			
			// At index 1, newIndex keeps the row count, so with 20 rows back goes from 1 to 20.
			currentIndex=newIndex;
			showCurrentStatus();
			
		}else if (v.getId() == R.id.btn_next) {
			
			loadStatus();
	    	
	    	int count = cursor.getCount();
			
			++currentIndex;
			// Indices are 1-based, so stepping past the row count wraps to 1: with 20 rows, index
			// 20 becomes 21, which exceeds 20, so it resets to 1.
			if (count < currentIndex) {
				currentIndex = 1;
			}
			// Replaces the full-table cursor with the single matching row and shows its text.
			showCurrentStatus();

		}else if (v.getId() == R.id.btn_share) {
			
			// The position is stored before the chooser takes focus away from this screen.
			saveCurrentIndex();
			
			// The share goes ahead whether or not the ad was ready.
			if (interstitialAd.isLoaded())
            {
                // The ad was loaded once in onCreate and is not reloaded in this class. If it is
                // not ready, the share still proceeds after a log line.
                interstitialAd.show();
            }
            else
            {
                Log.d("AdsSample" , "Interstitial ad Faild");
            }
			
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Share, send and copy all use the same text: the store prefix, this app's package
			// name, a blank line, then the status.
			intent.putExtra(Intent.EXTRA_TEXT, storeUrl + getApplicationContext().getPackageName() + "\n\n" +mainText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));

		}else if (v.getId() == R.id.btn_wp) {
			
			if (interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
            else
            {
                Log.d("AdsSample" , "Interstitial ad Faild");
            }
			
			
			Intent intent = new Intent(Intent.ACTION_SEND);
			// setPackage limits the send to a single app, while the chooser and the text match the
			// share branch.
			intent.setPackage("com.whatsapp");
		    intent.setType("text/plain");
		    intent.putExtra(Intent.EXTRA_TEXT, storeUrl + getApplicationContext().getPackageName() + "\n\n" +mainText.getText());
		    
		   
		    startActivity(Intent.createChooser(intent, "Share With Social Media"));

		}else if (v.getId() == R.id.btn_copy) {
            
			if (interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
            else
            {
                Log.d("AdsSample" , "Interstitial ad Faild");
            }
            // The clipboard receives exactly the text the share branches send, with the store link
            // first.
            clipboardManager.setText(storeUrl + getApplicationContext().getPackageName() + "\n\n" +mainText.getText());
            
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the call fails.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		preferences = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		
		setContentView(R.layout.shayari_master);
		
		// The interstitial is requested once each time the screen is created; the button handlers
		// only check isLoaded.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
	            
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
	    interstitialAd.loadAd(adRequest);
	        
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder()
        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
        .addTestDevice("")
        .build();
        adView.loadAd(bannerAdRequest);
		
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
		
		
		lockPortraitOrientation();
		
		
        // Used only by the copy branch of onClick.
        clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        
		// The database must be open and filled before the saved index is used to query it.
		openStatusDatabase();
		insertStatusRows();
		loadSavedIndex();
		
		
		
		// Without the "Jno_Second" key the first row is shown with currentIndex at 1; otherwise
		// the saved index selects the row whose Son matches it.
		if (preferences.getString("Jno_Second", null) == null) {
			loadStatus();
		} else {
			// Reached only when the key exists. In this class only saveCurrentIndex writes it,
			// always from an int, so the stored text is a decimal number.
			currentIndex = Integer.parseInt("" + savedIndex);
			// Builds the Son match as a quoted string. SQLite converts '5' to 5 against the
			// integer key, giving the same row showCurrentStatus would fetch.
			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"+ currentIndex +"'", null);
			cursor.moveToFirst();
		}
		
		
		// Column 1 holds the status text, and the query must return at least one row before this
		// read.
		mainText.setText(cursor.getString(1));
		// The title comes from this screen's own string resource, not from the table.
		titleLabel.setText(getResources().getString(R.string.a_7_5));
		

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A held key repeats, so only its first event saves; super still handles back normally.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			saveCurrentIndex();
			
		}
		// super still handles the key, so Back leaves the screen after the save.
		return super.onKeyDown(keyCode, event);
	}
	
	
}
