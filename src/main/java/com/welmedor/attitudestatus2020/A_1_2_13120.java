/*
 * Shows one text status at a time from a string array copied into a private SQLite table, lets the
 * user step back and forth with wraparound, and shares or copies the shown text after a store
 * link. onCreate sets up the window, ads and buttons, then calls openDatabase, insertStatuses and
 * restoreState in that order. The 1-based position currentIndex is shared by the click handler,
 * updateText and saveState, and is stored under "Jno_Second" when sharing or pressing back. The
 * cursor field is reassigned by each query rather than kept open across calls.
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

public class A_1_2_13120 extends Activity implements View.OnClickListener{


    //Button Declarations===================================================================================
    Button backButton;
    Button nextButton;
    Button shareButton;
    Button whatsappButton;
    Button copyButton;

    ClipboardManager clipboardManager;

    //Database Values=======================================================================================
    Cursor cursor;

    /**
     * Replaced with a fresh editor on every saveState call.
     */
    SharedPreferences.Editor prefsEditor;

    // declare your interstitial ad
    private InterstitialAd interstitialAd;

    //TextView Declarations=================================================================================
    TextView mainTextView;
    TextView titleTextView;

    SharedPreferences prefs;
    SQLiteDatabase database;
    String savedIndexText;
    /**
     * Matches the Son column, so 1 is the first status; it stays 1 when no position was saved.
     */
    int currentIndex = 1;
    String prefsFileName = "MySharedDataFile1_2";
    String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

    // Loads all statuses and moves to the first one
    public void loadStatus () {
        // Navigation calls this only to learn the row count through getCount; onCreate relies on
        // the cursor sitting on row 1 to show the first status.
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase() {
        database = openOrCreateDatabase("A_1_2_13120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_1_2);
        for (int i = 0; i < statuses.length; i++) {
            // Son is the primary key, so on later launches rows 1..N already exist and are
            // skipped; editing the array at an existing position does not change the stored text.
            // With 50 entries the table holds Son 1 to 50.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void restoreState() {
        savedIndexText = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveState() {
        prefsEditor = prefs.edit();
        // Stored as a string; onCreate turns it back into an int with Integer.parseInt.
        prefsEditor.putString("Jno_Second", ""+currentIndex);
        prefsEditor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void updateText() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
        cursor.moveToFirst();
        // Column 1 is Status, given the (Son, Status) table order; a row with this Son must exist
        // for getString to have data.
        mainTextView.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v) {
        int count;

        if(v.getId() == R.id.btn_back)
        {
            loadStatus();
            count = cursor.getCount();
            // Stepping back from 1 wraps to the last row: with 50 rows, 1 becomes 50 and 7 becomes
            // 6.
            if(currentIndex != 1){
                currentIndex--;
            }
            else
            {
                currentIndex = count;
            }
            updateText();
        }
        else if(v.getId() == R.id.btn_next)
        {
            loadStatus();
            count = cursor.getCount();
            currentIndex++;
            // Stepping past the last row wraps to the first: with 50 rows, 50 becomes 51, which
            // exceeds the count, so it resets to 1.
            if(count < currentIndex)
            {
                currentIndex = 1;
            }
            updateText();
        }
        else if(v.getId() == R.id.btn_share)
        {


            // Only this branch saves the position before leaving for another app.
            saveState();

            // The ad is shown only if it has finished loading; either way the share chooser still
            // starts below.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is the store link for this app's package, a blank line, then the
            // status on screen.
            sendIntent.putExtra(Intent.EXTRA_TEXT, (playStoreUrlPrefix + getApplicationContext().getPackageName()+"\n\n"+ mainTextView.getText()));
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        }
        else if(v.getId() == R.id.btn_wp)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Restricts the send to one fixed package, so only that app can take the intent.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (playStoreUrlPrefix + getApplicationContext().getPackageName()+"\n\n"+ mainTextView.getText()));
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        }
        else if(v.getId() == R.id.btn_copy)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // Copies the same link-plus-status text that the share buttons send.
            clipboardManager.setText(playStoreUrlPrefix + getApplicationContext().getPackageName()+"\n\n"+ mainTextView.getText());
            Toast.makeText(getApplicationContext(),"कॉपी हो गए",2000).show();
        }
    }

    //On Create=============================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));


        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        // The interstitial is requested once here and shown later from the share and copy
        // handlers.
        interstitialAd.loadAd(adRequest);
        //Bottom Banner Ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        mAdView.loadAd(bannerAdRequest);

        //Button Allocation=============================================================
        backButton = findViewById(R.id.btn_back);
        // bringToFront keeps each button drawn above the other views in its parent.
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

        //Setting up textView
        mainTextView = findViewById(R.id.main_SS);

        //Setting Title Box
        titleTextView = findViewById(R.id.title_lable);

        lockPortrait();

        clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        // The table must exist before insertStatuses writes to it, and both must finish before any
        // query below.
        openDatabase();

        insertStatuses();

        restoreState();

        // Reads the same key restoreState just loaded into savedIndexText, so both tests agree.
        if (prefs.getString("Jno_Second",null) ==null) {
            loadStatus();
        }
        else {
            currentIndex = Integer.parseInt(""+savedIndexText);
            // Fetches the saved position directly, leaving the cursor on that row.
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + currentIndex+"'", null);
            cursor.moveToFirst();
        }
        // Both branches leave the cursor on the row to display, either row 1 or the saved one.
        mainTextView.setText(cursor.getString(1));
        titleTextView.setText(getResources().getString(R.string.a_1_2));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits saving to the first press; holding the key does not save
        // again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            saveState();
        }

        // Passing the event on keeps the normal back behaviour after the position is saved.
        return super.onKeyDown(keyCode, event);
    }
}
