/*
 * onCreate builds the screen, opens and fills this screen's database, then shows either the first
 * row or the row whose Son matches the position saved under Jno_Second. After that, onClick drives
 * everything. Back and next re-run queryStatus for a fresh row count, move pos with wrap-around
 * and redraw through showCurrentStatus. Share, send and copy show a ready interstitial and pass on
 * the store link plus the shown text. Each query replaces the shared mCurs, and saveIndex writes
 * pos back only on share and on the first Back key event.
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

/**
 * Pages through rows of Wds_Status one at a time, with wrap-around, and lets the user share or
 * copy the shown row behind an interstitial ad.
 */
public class A_2_1_16120 extends Activity implements View.OnClickListener {

    /**
     * Replaced by every query: queryStatus leaves the full table here, showCurrentStatus one row,
     * and onCreate reads column 1 from whichever ran last.
     */
    Cursor mCurs;

    /**
     * One-based position. Back and next wrap it within 1..row count, so it never reaches 0 while
     * browsing.
     */
    int pos = 1;

    SQLiteDatabase mDb;

    /**
     * Raw string read by loadIndex, null until a position has been saved, and parsed only in
     * onCreate.
     */
    String saved;

    /**
     * Loaded once in onCreate and shown only when ready, and no click waits for it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Preferences file for this screen alone, whose only key, Jno_Second, holds pos as text.
     */
    String prefsFileName="MySharedDataFile2_1";

    /**
     * The package name is appended, so every shared or copied text starts with a store link to
     * this app.
     */
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    SharedPreferences preferences;

    /**
     * Taken fresh from preferences on every save.
     */
    SharedPreferences.Editor editor;

    Button shareButton, backButton, nextButton, whatsappButton, copyButton;

    TextView statusText, titleText;

    /**
     * The older android.text clipboard class, used only by the copy branch.
     */
    ClipboardManager myClipboard;


    public void queryStatus() {
        // Every click re-runs this full-table query, so the row count used for wrapping reflects
        // the table's current size.
        mCurs = mDb.rawQuery("SELECT * FROM Wds_Status", null);
        // On an empty table moveToFirst returns false, and a later getString on this cursor
        // throws.
        mCurs.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase() {
        mDb = openOrCreateDatabase("A_2_1_16120.db", MODE_PRIVATE, null);
        // Son is the integer primary key, so each position maps to at most one row.
        mDb.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_2_1);
        for (int i = 0; i < statuses.length; i++) {
            // Son is i + 1, e.g. an array of 5 gives Son 1 to 5.
            mDb.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadIndex() {
        saved = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveIndex() {
        editor = preferences.edit();
        // Stored as text, e.g. pos 4 becomes "4", which onCreate parses back.
        editor.putString("Jno_Second", ""+pos);
        // commit writes synchronously, so the value is stored before the chooser opens or Back
        // closes the screen.
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showCurrentStatus() {
        // Bound as text, which SQLite converts for the integer Son column, so "4" matches Son 4.
        mCurs = mDb.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+pos});
        mCurs.moveToFirst();
        // Throws if no row has this Son, since the cursor is then not on a row.
        statusText.setText(mCurs.getString(1));
    }

    /**
     * Each branch matches one of the five buttons wired in onCreate, and only back and next redraw
     * the status.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // Only the row count of this query is used, and the row shown comes from
            // showCurrentStatus.
            queryStatus();
            if (pos != 1) {
                pos--;
            } else {
                // Wraps from the first status to the last. With 5 rows, pos goes from 1 to 5.
                pos = mCurs.getCount();
            }
            showCurrentStatus();

            } else if (v.getId() == R.id.btn_next) {
                queryStatus();
                pos++;
            // Wraps past the last row to 1. With 5 rows, pos goes 5, then 6, then back to 1.
            if (mCurs.getCount() < pos) {
                pos = 1;
            }
            showCurrentStatus();


        } else if (v.getId() == R.id.btn_share) {
            // Only share saves the position, so send and copy leave the stored value unchanged.
            saveIndex();

            if (interstitialAd.isLoaded()) {
                // The chooser below starts right after this call, without waiting for the ad to
                // close.
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The shared text is the store link for this package, a blank line, then the status on
            // screen.
            String shareBodyText = playStoreUrl + getApplicationContext().getPackageName() + "\n" + "\n" + statusText.getText();
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
            // Targets a single app package. The chooser then lists only that app's matching
            // activities.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            String extraText = playStoreUrl + getApplicationContext().getPackageName() + "\n" + "\n" + statusText.getText();
            whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, extraText);
            // Same text as share, built the same way.
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            String textToCopy = playStoreUrl + getApplicationContext().getPackageName() + "\n" + "\n" + statusText.getText();
            // Copies the same text that share and send hand on.
            myClipboard.setText(textToCopy);
            Toast.makeText(getApplicationContext(),"कॉपी हो गए",2000).show();



        }


    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Opened before loadIndex and saveIndex, which both use it.
        preferences = getSharedPreferences(prefsFileName,
                Context.MODE_PRIVATE);


        setContentView(R.layout.shayari_master);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        // The interstitial starts loading here, so it may still be loading when the first button
        // is pressed.
        interstitialAd.loadAd(adRequest);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        mAdView.loadAd(bannerAdRequest);



        backButton = findViewById(R.id.btn_back);
        // bringToFront draws each button above its sibling views in the shared layout.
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

        statusText = findViewById(R.id.main_SS);
        titleText = findViewById(R.id.title_lable);
        lockPortrait();
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // The table must exist and be filled before the saved position is looked up in it below.
        openDatabase();
        insertStatuses();
        loadIndex();

        if (preferences.getString("Jno_Second", null) == null) {
            // pos stays 1 and the cursor sits on the first row of the full table.
            queryStatus();
        }
        else {
            // saved must hold a decimal integer here. "" + null gives "null", which parseInt
            // rejects.
            pos = Integer.parseInt("" + saved);
            // This expects a row whose Son equals pos. With no match, moveToFirst fails and
            // getString below throws.
            mCurs = mDb.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + this.pos + "'", null);
            mCurs.moveToFirst();
        }

        // Column 1 holds the status text. The cursor must already be on a row.
        statusText.setText(mCurs.getString(1));
        // The title comes from a string resource, not from the table.
        titleText.setText(getResources().getString(R.string.a_2_1));


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 saves only once while the key is held. super still performs the normal
        // back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            saveIndex();

        }
        // super's result is returned, so the platform still closes the screen on Back.
        return super.onKeyDown(keyCode, event);
    }
}
