/*
 * Shows one status at a time from a private SQLite table filled from a string-array resource, and
 * lets the user step through the statuses with wrap-around and share, send or copy the current
 * one. onCreate has to open and fill the table before any query runs. It then restores the
 * position saved in shared preferences, or starts on the first row. The click handler,
 * showCurrentStatus and savePosition all share the position field. Each share, send or copy first
 * shows the interstitial ad if it has loaded, then uses the text: store link plus package name, a
 * blank line, then the status.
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
 * A single click listener serves all five buttons, and onClick tells them apart by view id.
 */
public class A_5_3_16120 extends Activity implements View.OnClickListener {

    Button backButton, nextButton, shareButton, whatsappButton, copyButton;
    SQLiteDatabase database;
    Cursor cursor;
    TextView mainText, titleLabel;
    /**
     * Son key of the row on screen. It is 1-based because insertStatuses stores array index i
     * under Son i+1.
     */
    int position = 1;
    private InterstitialAd interstitialAd;
    ClipboardManager clipboardManager;
    /**
     * Saved position as a string, or null when nothing has been saved yet.
     */
    String savedId;
    String prefsFileName = "MySharedDataFile5_3";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    /**
     * Replaces the cursor with every row. onClick uses it only for the row count; onCreate uses
     * its first row as the starting status.
     */
    public void loadAllStatuses() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase() {
        database = openOrCreateDatabase("A_5_3_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_5_3);
        for (int i = 0; i < statuses.length; i++) {
            // On later launches, rows whose Son already exists are skipped, so nothing is
            // duplicated, but their text is not updated from the resource either.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadSavedPosition() {
        savedId = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void savePosition() {
        editor = prefs.edit();
        // Stored as text because loadSavedPosition reads it with getString; for example, position
        // 7 is saved as "7".
        editor.putString("Jno_Second", ""+position);
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showCurrentStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        // Column 1 is Status, following the table's column order. Position must lie in 1..row
        // count so that a row exists.
        mainText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            loadAllStatuses();
            // Row count is the wrap target: going back from 1 with 10 rows gives 10.
            int total = cursor.getCount();
            // Wrap around to the last entry when going back from the first
            position = position != 1 ? position - 1 : total;
            showCurrentStatus();
        } else if (v.getId() == R.id.btn_next) {
            loadAllStatuses();
            int total = cursor.getCount();
            position = position + 1;
            // With 10 rows, position 10 becomes 11, which is past the end, so it resets to 1.
            if (total < position) {
                position = 1;
            }
            showCurrentStatus();
        } else if (v.getId() == R.id.btn_share) {
            // Of the three sharing actions, only this one saves the position.
            savePosition();
            // The ad is only shown when already loaded; the chooser below starts either way.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    playStoreUrl + getApplicationContext().getPackageName() + "\n\n"
                            + mainText.getText());
            startActivity(Intent.createChooser(shareIntent,
                    "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send to that one app.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies the same text the two share actions send.
            clipboardManager.setText(playStoreUrl
                    + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences are needed before loadSavedPosition and the check below.
        prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        // Create the interstitial.
        interstitialAd = new InterstitialAd(A_5_3_16120.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        // Create ad request.
        AdRequest adRequestfull = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequestfull);

        // -----------------------------------Banner Add---------------------------------//
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(adRequest1);

        backButton = findViewById(R.id.btn_back);
        // Draws each button above any overlapping views in the layout.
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
        mainText = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);
        lockPortrait();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The database must be opened and filled before any query below runs.
        openDatabase();
        // Runs on every launch; INSERT OR IGNORE makes it repeat-safe.
        insertStatuses();
        loadSavedPosition();

        // Reads the same key again, so this matches testing savedId for null.
        if (prefs.getString("Jno_Second", null) == null) {
            loadAllStatuses();
        } else {
            // For example, a saved "7" parses to 7 and becomes the current position.
            position = Integer.parseInt(savedId + "");
            // Son is quoted here, but SQLite converts the text to a number when comparing it with
            // the INTEGER key, so '7' matches row 7.
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
            cursor.moveToFirst();
        }
        // Both branches leave a cursor on its first row, and column 1 holds the status text.
        mainText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_5_3));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A zero repeat count saves once per press even if the key is held. super still handles
        // the key, so the usual back behaviour follows.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }

}
