/*
 * Shows one status text at a time from a per-screen SQLite table, letting the user step backward
 * and forward with wrap-around and share or copy the current text. On creation it builds and fills
 * the table from a string-array resource, then restores the last saved position from shared
 * preferences, or starts at the first row. The field position is the shared state: the Son key of
 * the row on screen, which the buttons change, showStatus reads, and saveState persists. Ad
 * loading runs alongside, and share, WhatsApp and copy show the interstitial first when it is
 * ready.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class A_2_5_16120 extends Activity implements View.OnClickListener{

    TextView statusText,titleLabel;
    Button whatsAppButton,shareButton,backButton,nextButton,copyButton;
    /**
     * 1-based key matching the Son column, so 1 is the first status.
     */
    int position=1;
    Cursor cursor;
    ClipboardManager clipboard;
    SharedPreferences preferences;
    String prefsFileName="MySharedDataFile2_5";
    SharedPreferences.Editor editor;
    SQLiteDatabase database;
    /**
     * Holds the saved position as text; null means nothing was saved yet.
     */
    String savedIndex,playStoreUrl="https://play.google.com/store/apps/details?id=";
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this
        // comes before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //for disable title bar

        //for disable notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        preferences=getSharedPreferences(prefsFileName,android.content.Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        // Loading is asynchronous; the buttons check isLoaded later and skip the ad if it has not
        // arrived.
        interstitialAd.loadAd(adRequest);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        mAdView.loadAd(bannerAdRequest);

        backButton=findViewById(R.id.btn_back);
        // Draws each button above its siblings in the layout so overlapping views do not hide it.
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
        statusText=findViewById(R.id.main_SS);
        titleLabel=findViewById(R.id.title_lable);
        lockPortrait();
        clipboard=(ClipboardManager)getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Order matters: the table must exist before it is filled, and both must finish before a
        // row is queried below.
        createTable();
        fillTable();
        readSavedIndex();

        if (preferences.getString("Jno_Second", null) == null)
        {
            loadStatus();
        }else {
            // savedIndex is non-null here because it was read from the same key that was just
            // checked.
            position = Integer.parseInt("" + savedIndex);
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'",null);
            cursor.moveToFirst();
        }
        // Column 1 is Status, since column 0 is Son.
        statusText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_2_5));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //executes when press onBack button of device
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            // Saving only when the repeat count is 0 writes the position once per press, before
            // super finishes the screen.
            saveState();
        }
        return super.onKeyDown(keyCode, event);
    }

    // Queries all statuses and moves to the first row
    public void loadStatus()
    {
        // Used by the buttons mainly to learn the total row count through getCount.
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void createTable()
    {
        database = openOrCreateDatabase("A_2_5_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void fillTable()
    {
        String[] statuses = getResources().getStringArray(R.array.a_2_5);
        for (int i = 0; i < statuses.length; i++)
        {
            // Index i becomes Son i+1, so an array of 3 strings gives Son 1, 2 and 3; a re-run
            // skips existing keys and adds only keys beyond them.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void readSavedIndex()
    {
        savedIndex = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveState()
    {
        editor = preferences.edit();
        editor.putString("Jno_Second", ""+position);
        // commit writes synchronously, so the value is stored before the screen closes.
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showStatus()
    {
        // Replaces the shared cursor, so later reads of it see this single row.
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        statusText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_back)
        {
            loadStatus();
            // wrap around to the last status
            if (position==1)
            {
                // With 10 rows, Back from position 1 gives 10; from 5 it gives 4.
                position = cursor.getCount();
            }
            else
            {
                position = position - 1;
            }
            showStatus();
        }
        else if (v.getId() == R.id.btn_next)
        {
            loadStatus();
            // wrap around to the first status
            if (cursor.getCount() < (position+1))
            {
                position = 1;
            }
            else
            {
                position = position + 1;
            }
            showStatus();
        }
        else if (v.getId() == R.id.btn_share)
        {
            // Only this share path saves the position; WhatsApp and copy leave the stored value
            // unchanged.
            saveState();
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                Log.d("AdsSample","Interstitial ad Faild");
            }

            Intent share=new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // Text is the store link built from this app's package name, a blank line, then the
            // status on screen.
            share.putExtra(Intent.EXTRA_TEXT,playStoreUrl + getApplicationContext().getPackageName()+"\n\n" + statusText.getText());
            startActivity(Intent.createChooser(share,"Share With Social Media"));
        }
        else if (v.getId() == R.id.btn_wp)
        {
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                Log.d("AdsSample","Interstitial ad Faild");
            }

            Intent whatsAppIntent=new Intent(Intent.ACTION_SEND);
            // Restricting the package limits the chooser to that app's send targets.
            whatsAppIntent.setPackage("com.whatsapp");
            whatsAppIntent.setType("text/plain");
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT,playStoreUrl + getApplicationContext().getPackageName()+"\n\n" + statusText.getText());
            startActivity(Intent.createChooser(whatsAppIntent,"Share With Social Media"));
        }
        else if(v.getId() == R.id.btn_copy)
        {
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else{
                Log.d("AdsSample","Interstitial ad Faild");
            }

            // Copies the same link-plus-status text that the share buttons send.
            clipboard.setText(playStoreUrl + getApplicationContext().getPackageName()+"\n\n" + statusText.getText());
            Toast.makeText(getApplicationContext(),"कॉपी हो गए", 2000).show();
        }
    }
}
