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

public class A_3_5_16120 extends Activity implements View.OnClickListener{

    SQLiteDatabase database;

	Button btnBack, btnNext, btnShare, btnWP, btnCopy;
	TextView statusText, txtTitle;
	
	private InterstitialAd interstitialAd;
	ClipboardManager myClipboard;
    Cursor cursor;
    int position = 1;
    String prefsName = "MySharedDataFile3_5";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String savedPosition;
    String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
	
	public void queryStatus() {
        cursor = database
                .rawQuery("SELECT * FROM " + "Wds_Status", null);
        cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		database = openOrCreateDatabase("A_3_5_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_3_5);
		for (int i = 0; i < statuses.length; i++) {
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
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
	public void showStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		statusText.setText(cursor.getString(1));
	}

    @Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_back)
		{
            queryStatus();
            int total = cursor.getCount();
            // position is 1-based; stepping back from the first row wraps to the last row's number.
            if(position != 1){ position = position - 1;}else{ position = total;}
        }
		else if(v.getId() == R.id.btn_next)
		{
            queryStatus();
            int total = cursor.getCount();
            position = position + 1;
            // Wraps forward past the last row back to 1; with 10 rows, position goes 10 → 11 → 1.
            if(total < position){ position = 1;}
		}
		else if (v.getId()== R.id.btn_share){
			// Only the generic share saves the position; WhatsApp and copy do not.
			savePosition();
			if (interstitialAd.isLoaded()) {interstitialAd.show();} else {Log.d("AdsSample", "Interstitial ad Faild");}
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Shared text is the store link built from storeUrlPrefix and this app's package name, a blank
            // line, then the status currently shown.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, storeUrlPrefix+getApplicationContext().getPackageName() +"\n\n" + statusText.getText());
            startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
            return;
		}
		else if (v.getId()== R.id.btn_wp){
			if (interstitialAd.isLoaded()) {interstitialAd.show();} else {Log.d("AdsSample", "Interstitial ad Faild");}

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, storeUrlPrefix+getApplicationContext().getPackageName() +"\n\n" + statusText.getText());

            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
            return;
		}
		else if (v.getId()== R.id.btn_copy){
			if (interstitialAd.isLoaded()) {interstitialAd.show();} else {Log.d("AdsSample", "Interstitial ad Faild");}
			
			myClipboard.setText(storeUrlPrefix+getApplicationContext().getPackageName() +"\n\n" + statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			return;
		}
		else
		{
			return;
		}
		// Only back and next reach here; the share, WhatsApp and copy branches return without
		// redrawing.
		showStatus();
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
     // A repeat count of 0 saves the position once per press, not on auto-repeat; the key
     // still goes to super, so Back behaves as usual.
     if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
    	 savePosition();
     }
     return super.onKeyDown(keyCode, event);
 }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
		
			btnBack=findViewById(R.id.btn_back);
			// Keeps each button above any overlapping views in the layout so it stays clickable.
			btnBack.bringToFront();
			btnBack.setOnClickListener(this);
			btnNext=findViewById(R.id.btn_next);
			btnNext.bringToFront();
			btnNext.setOnClickListener(this);	
			btnShare=findViewById(R.id.btn_share);
			btnShare.bringToFront();
			btnShare.setOnClickListener(this);
			btnWP=findViewById(R.id.btn_wp);
			btnWP.bringToFront();
			btnWP.setOnClickListener(this);	
			btnCopy=findViewById(R.id.btn_copy);
			btnCopy.bringToFront();
			btnCopy.setOnClickListener(this);
			statusText=findViewById(R.id.main_SS);
			txtTitle=findViewById(R.id.title_lable);
			lockPortrait();

			myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
			openDatabase();
			insertStatuses();
		    loadSavedPosition();
		    if(prefs.getString("Jno_Second", null)==null)
		    {queryStatus();}
		    else
		    {
		    	// The saved value is used as the row's Son value, so it must parse as an integer.
		    	position = Integer.parseInt(""+savedPosition);
		    	cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"+position+"'", null);
		    	cursor.moveToFirst();
		    }
        	// Column 1 of the first row; the cursor must hold at least one row.
        	statusText.setText(cursor.getString(1));
        	txtTitle.setText(getResources().getString(R.string.a_3_5));
		}
}
