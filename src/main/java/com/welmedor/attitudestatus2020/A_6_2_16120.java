/*
 * Shows one status at a time from a string array copied into a local SQLite table, lets the user
 * step through it with wrap-around, and shares or copies the shown text behind a store link.
 * onCreate fills the table, then opens either on the position saved in preferences or on the first
 * row of the unfiltered query. Next and back re-count the rows, move position and reload that row
 * through loadStatus. Share, WhatsApp and copy first show the interstitial ad if it has loaded.
 * The position is saved under one preferences key when sharing and on a back-key press.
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

public class A_6_2_16120 extends Activity implements OnClickListener{
	SQLiteDatabase database;
	Cursor cursor;
	TextView mainText;
	Button nextButton,backButton,shareButton,whatsAppButton,copyButton;
	/**
	 * Son value of the shown row, 1-based to match the i + 1 keys written by insertStatuses.
	 */
	int position=1;
	private InterstitialAd interstitialAd;
	SharedPreferences preferences ;
	SharedPreferences.Editor prefsEditor;
	ClipboardManager clipboard  ;
	/**
	 * savedId holds the text loadIndex read from the key "Jno_Second", or null.
	 */
	String savedId,preferencesFileName="MySharedDataFile6_2";
	TextView titleLabel;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
		preferences =this.getSharedPreferences(preferencesFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId( getResources().getString(R.string.ad_interstitial));
	    
	    AdRequest adRequest = (new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
	    interstitialAd.loadAd(adRequest);
	    AdView adView = findViewById(R.id.adView);
	    adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
	    backButton=findViewById(R.id.btn_back);
	    backButton.bringToFront();
	    backButton.setOnClickListener(this);
	    nextButton=findViewById(R.id.btn_next);
	   
	    nextButton.bringToFront();
	    nextButton.setOnClickListener(this);
	    shareButton=findViewById(R.id.btn_share);
	    shareButton.bringToFront();
	    shareButton.setOnClickListener(this);
	    whatsAppButton=findViewById(R.id.btn_wp);
	    whatsAppButton.bringToFront();
	    whatsAppButton.setOnClickListener(this);
	    copyButton=findViewById(R.id.btn_copy);
	    copyButton.bringToFront();
	    copyButton.setOnClickListener(this);

	    mainText=findViewById(R.id.main_SS);
	    titleLabel =findViewById(R.id.title_lable);
		lockPortrait();
	    clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		// The table must exist before the inserts, and savedId must be read before the branch
		// below uses it.
		createDatabase();
		insertStatuses();
		loadIndex();

		// With nothing saved, position stays 1 and the cursor sits on the first row the full-table
		// query returns.
		if(preferences.getString("Jno_Second", null)==null)
		{
			queryStatus();
		}
		else
		{
			// saveIndex stores position as decimal text, so parsing it gives back the Son to show.
			position=Integer.parseInt(""+savedId);
			 cursor=database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"+position+"'",null);
	    		cursor.moveToFirst();
		}
	    // Column 1 is Status, since the table is (Son, Status).
	    mainText.setText(cursor.getString(1));
	    titleLabel.setText(getResources().getString(R.string.a_6_2));
	}
    /**
     * Points cursor at the first row of the whole table; onClick calls it only to get the row
     * count through getCount.
     */
    public void queryStatus() 
    {
     cursor=database.rawQuery("SELECT * FROM Wds_Status",null);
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
		database = openOrCreateDatabase("A_6_2_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses()
	{
		String[] statuses = getResources().getStringArray(R.array.a_6_2);
		for (int i = 0; i < statuses.length; i++)
		{
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void loadIndex()
	{
		savedId = preferences.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void saveIndex()
	{
		// commit writes the value before returning, so it is stored by the time the share chooser
		// or back handling runs.
		prefsEditor = preferences.edit();
		prefsEditor.putString("Jno_Second", ""+position);
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void loadStatus()
	{
		// Son is the primary key, so at most one row matches and moveToFirst lands on it.
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
		cursor.moveToFirst();
		mainText.setText(cursor.getString(1));
	}


	/**
	 * Shared and copied text is this prefix, then the package name, a blank line and the shown
	 * status.
	 */
	String storeUrl="https://play.google.com/store/apps/details?id=";
	@Override
	public void onClick(View arg0) {
	if(arg0.getId()==R.id.btn_back)
	{	
		queryStatus();
		int countOfRows=cursor.getCount();
		// Wraps backwards: with 10 rows, back from 1 gives 10.
		if(position == 1)
		  position=countOfRows;
		else
		  position=position-1;
	}
	else if(arg0.getId()==R.id.btn_next)
	{
	queryStatus();
	int countOfRows=cursor.getCount();
	// With 10 rows, next from 10 gives 11, which exceeds the count, so position becomes 1.
	position=position+1;
	if(countOfRows < position)
	  {
		position=1;
	  }
	}
	else if(arg0.getId()==R.id.btn_share)
	{
		// Only this share path saves the position; WhatsApp and copy do not.
		saveIndex();
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		else
		    Log.d("AdsSample", "Interstitial ad Faild");
	    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND); 
	    sharingIntent.setType("text/plain");
	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,storeUrl+getApplicationContext().getPackageName()+"\n\n"+mainText.getText());
	    startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
	    // Returning here skips loadStatus at the end, so the shown status is left as it is.
	    return;
	}
	else if(arg0.getId()==R.id.btn_wp)
	{
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		else
		    Log.d("AdsSample", "Interstitial ad Faild");
	    Intent whatsAppIntent = new Intent(android.content.Intent.ACTION_SEND);
	    // setPackage limits the send intent to the WhatsApp package.
	    whatsAppIntent.setPackage("com.whatsapp");
	    whatsAppIntent.setType("text/plain");
	    whatsAppIntent.putExtra(android.content.Intent.EXTRA_TEXT,storeUrl+getApplicationContext().getPackageName()+"\n\n"+mainText.getText());
	    startActivity(Intent.createChooser(whatsAppIntent, "Share With Social Media"));    
	    return;
	}
	else if(arg0.getId()==R.id.btn_copy)
	{
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		else
		    Log.d("AdsSample", "Interstitial ad Faild");
		// Copies the same text the share buttons send.
		clipboard.setText(storeUrl+getApplicationContext().getPackageName()+"\n\n"+mainText.getText());
		Toast.makeText(getApplicationContext(), "कॉपी हो गए",2000).show();
		return;
		}
	  else
	  {
		return; 
	  }
	// Reached only from back and next, after position has changed.
	loadStatus();	
   }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // A repeat count of 0 saves once per press rather than on each auto-repeat; returning the
	    // superclass result keeps the default back handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
	    {
	      saveIndex();

		}
		return super.onKeyDown(keyCode, event);
	}
}
