/*
 * Shows one status at a time from this screen's SQLite table, lets the user page through it with
 * wrap-around, and shares or copies the shown text with a store link to this app. onCreate opens
 * the database, fills Wds_Status from a string array, reads the saved position from preferences
 * and puts the matching status on screen. After that, onClick drives everything: Back and Next
 * re-count the rows, move currentIndex and redraw through showStatus, while share, send and copy
 * show a ready interstitial and hand the text on. The position is kept as a string under
 * Jno_Second and saved on share and on the first Back key event.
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

public class A_1_4_13120 extends Activity implements View.OnClickListener{
    
	
	/**
	 * Shows the current status, and share, send and copy read their text straight from this view,
	 * not from the database.
	 */
	TextView mainTextView;
	TextView titleLabel;
	Button backButton;
	Button nextButton;
	Button shareButton;
	Button whatsappButton;
	Button copyButton;
	/**
	 * Loaded once in onCreate, and share, send and copy show it only when loading has finished,
	 * never waiting for it.
	 */
	private InterstitialAd interstitialAd;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	/**
	 * Raw string from loadPrefs, null until a position has been saved, and parsed only in
	 * onCreate.
	 */
	String savedIndex;
	/**
	 * Preferences file for this screen alone, whose only key, Jno_Second, holds the position.
	 */
	String prefsFileName = "MySharedDataFile1_4";
	
	
	/**
	 * The package name is appended to this, so shared and copied text begins with a store link to
	 * this app.
	 */
	String playStoreUrl = "https://play.google.com/store/apps/details?id=";
	
	
	SQLiteDatabase database;
	/**
	 * One-based position of the shown status, kept between 1 and the row count of Wds_Status; on a
	 * restart it is also matched against the Son column.
	 */
	int currentIndex = 1;
	/**
	 * Replaced by every query: loadStatus leaves the whole table here, showStatus one row, and
	 * onCreate reads column 1 from whichever ran last.
	 */
	Cursor cursor;
	/**
	 * This is the older android.text clipboard class, and the deprecation suppression on onClick
	 * covers its use there.
	 */
	ClipboardManager clipboard;


	/**
	 * Leaves the cursor on the first row of the full table; onCreate shows that row when nothing
	 * was saved, and onClick reads only getCount() from it.
	 */
	public void loadStatus()
	{
		
		// Re-queried on every Back or Next press so that getCount() reflects the current table
		// before the wrap-around is worked out.
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait()
	{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void createDatabase()
	{
		database = openOrCreateDatabase("A_1_4_13120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses()
	{
		String[] statuses = getResources().getStringArray(R.array.a_1_4);
		for (int i = 0; i < statuses.length; i++) {
			// The first array entry gets Son 1, so an array of 3 gives Son 1, 2 and 3.
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadPrefs()
	{
		savedIndex = prefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveStatusIndex()
	{
		prefsEditor = prefs.edit();
		// Stored as text, e.g. position 7 is written as "7" and parsed back in onCreate.
		prefsEditor.putString("Jno_Second", ""+currentIndex);
		// commit writes synchronously, so the value is stored before the chooser opens or the back
		// key closes the screen.
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus()
	{
		// The argument is bound as text, which SQLite converts for the integer Son column, so "7"
		// matches Son 7.
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
		cursor.moveToFirst();
		// If no row has this Son, the cursor is not on a row and this read throws.
		mainTextView.setText(cursor.getString(1));
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v)
	{
		
		// Only Back and Next fall through to showStatus() at the end; the share, send and copy
		// branches return first.
		if (v.getId() == R.id.btn_back) {
		
			loadStatus();
			
			// wrap around to the last status when going back from the first one
			currentIndex = currentIndex != 1 ? currentIndex - 1 : cursor.getCount();
				
		}
		else if (v.getId() == R.id.btn_next) {
			loadStatus();
			
			// wrap around to the first status after the last one
			if(cursor.getCount() < ++currentIndex)
			{
				// Wraps to 1, so with 5 rows pressing Next on 5 gives 1.
				currentIndex = 1;
			}
		}
		else if (v.getId() == R.id.btn_share) {
				
			// Stores the position before the chooser takes the user out of the app.
			saveStatusIndex();
			
			
			// If the interstitial is not loaded yet, the share still goes ahead and only a log
			// line is written.
			if (interstitialAd.isLoaded()) {
				// The chooser below is started right after this call, in the same click.
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			
			
			Intent intent = new Intent(Intent.ACTION_SEND);
	            intent.setType("text/plain");
	            // The text is the store prefix, this package name, a blank line, then the status
	            // on screen.
	            intent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + this.getApplicationContext().getPackageName() + "\n\n" + mainTextView.getText());
	            startActivity(Intent.createChooser(intent, "Share With Social Media"));
	            return;
		}
		else if (v.getId() == R.id.btn_wp) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			// Limits the send intent to this one package.
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.setType("text/plain");
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + this.getApplicationContext().getPackageName() + "\n\n" + mainTextView.getText());
			// Same text as share, but the position is not saved on this path.
			startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
			return;
		}
		else {
			if (v.getId() == R.id.btn_copy) {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d("AdsSample", "Interstitial ad Faild");
				}
				clipboard.setText(playStoreUrl + this.getApplicationContext().getPackageName() + "\n\n" + mainTextView.getText());
				
				
				Toast toast = Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000);
				
				toast.show();
			}
			// Reached for copy and for any other view, so neither redraws the status.
			return;
		}
		showStatus();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
    	
    	// Must run before setContentView, because the window features cannot change once content
    	// is set.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	
    	//Set Fullscreen Mode
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Opened before loadPrefs and saveStatusIndex, which both use it.
        prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        
    	setContentView(R.layout.shayari_master);
    	
    	
    	interstitialAd = new InterstitialAd(this);
     	interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial)); 
    	
    	// The interstitial starts loading here, so it may still be loading when the first button
    	// is pressed.
    	AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
    	interstitialAd.loadAd(interstitialRequest);
    	
    	
    	// locate ad view in the layout
        AdView adView = findViewById(R.id.adView);
        // request for ad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(adRequest);
    	
    	
        
    	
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
        

        mainTextView = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);
        
        this.lockPortrait();
        
        // Used only by the copy branch of onClick.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        
        // Creates and fills the table before any query below reads it.
        createDatabase();
        // Runs on every launch, and Son values already present are skipped, so repeated launches
        // add no duplicate rows.
        insertStatuses();

        
        this.loadPrefs();
        
        // With no saved key, the first row is shown; otherwise the saved position is looked up by
        // Son.
        if (prefs.getString("Jno_Second", null) == null) {
        	this.loadStatus();
        }else{
        	
        	// The key was just found, so savedIndex is not null; e.g. "7" becomes 7.
        	currentIndex = Integer.parseInt(""+savedIndex);
        	// The quoted value is text, which SQLite converts for the integer Son column, so '7'
        	// still matches Son 7.
        	cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + currentIndex + "'", null);
			cursor.moveToFirst();
        }
        
        // Column 1 holds the status text, and at least one row must match or this read throws.
        mainTextView.setText(cursor.getString(1));
        titleLabel.setText(this.getResources().getString(R.string.a_1_4));
        
    }
    
    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves only on the first Back event, and super still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	this.saveStatusIndex();
        }
        // super's result is returned, so the platform still closes the screen on Back.
        return super.onKeyDown(keyCode, event);
    }

    
    

}
