/*
 * Shows one status at a time from a per-screen SQLite table and lets the user step through it with
 * wraparound, share it, or copy it with a store link built from the app's package name. onCreate
 * opens the database, fills it from a string array resource, then restores the position saved
 * under Jno_Second, or shows the query's first row when none is saved. The shared currentIndex
 * drives refreshDisplay and saveState. Each step re-queries the table for its row count, then
 * reloads the row whose Son equals the new position.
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

public class A_4_2_16120 extends Activity implements View.OnClickListener {

    TextView statusText, titleText;
    Button nextButton, backButton, shareButton, copyButton, whatsappButton;
    SQLiteDatabase database;
    Cursor cursor;
    ClipboardManager clipboardManager;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String savedId;
    /**
     * Position in Wds_Status, matching the Son column; stays 1 when no position was saved.
     */
    int currentIndex = 1;
    private InterstitialAd interstitialAd;

    /**
     * Private preferences file; the only key this screen writes is Jno_Second.
     */
    String prefsFileName = "MySharedDataFile4_2";
    String playStoreLinkPrefix = "https://play.google.com/store/apps/details?id=";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press saves, so auto-repeat events from a held key
        // don't write again; the super call still runs, so normal back handling goes ahead.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            saveState();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        // Loaded once here; the share, WhatsApp and copy buttons show it only if loading has
        // finished by then, and otherwise just log.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest adRequests = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")   //and real device
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequests);

//-----------------------------------Banner add ------------------------------
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")   //and real device
                .addTestDevice("")
                .build();
        mAdView.loadAd(adRequest);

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


        statusText = findViewById(R.id.main_SS);
        titleText = findViewById(R.id.title_lable);
        lockPortrait();

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Must run before insertStatuses and any query, since they all use the database field it
        // sets.
        openDatabase();

        // Runs on every creation; INSERT OR IGNORE skips any Son that already exists, so
        // relaunching adds no duplicate rows.
        insertStatuses();

        loadStatusIndex();
        // Same key that loadStatusIndex read into savedId; null means no position has been saved
        // yet.
        String jno_second = prefs.getString("Jno_Second", null);
        if (jno_second == null) {
            queryStatus();
        } else {
            // Restores the saved position so later navigation continues from it: a saved "7" sets
            // currentIndex to 7 and loads the row with Son 7.
            currentIndex = Integer.parseInt("" + savedId);
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + currentIndex + "'", null);
            cursor.moveToFirst();
        }

        // Column 1 is Status, column 0 is Son, per the table created in openDatabase.
        statusText.setText(cursor.getString(1));
        titleText.setText(getResources().getString(R.string.a_4_2));
    }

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
        database = openOrCreateDatabase("A_4_2_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_4_2);
        for (int i = 0; i < statuses.length; i++) {
            // Son is i + 1, so array entry 0 becomes Son 1 and entry 1 becomes Son 2; the text
            // goes in through bound arguments.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadStatusIndex() {
        savedId = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveState() {
        prefsEditor = prefs.edit();
        // Stored as text and parsed back by onCreate; commit writes synchronously before
        // returning.
        prefsEditor.putString("Jno_Second", ""+currentIndex);
        prefsEditor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void refreshDisplay() {
        // Replaces the cursor field with a one-row result for the current position.
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
        cursor.moveToFirst();
        statusText.setText(cursor.getString(1));
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_back) {
            queryStatus();
            // The count covers every row in Wds_Status, which can be more than the current array
            // length if older rows remain. With 40 rows, back from position 1 wraps to 40.
            int total = cursor.getCount();
            // wrap around to the last status when going back from the first
            if (currentIndex == 1) {
                currentIndex = total;
            } else {
                currentIndex = currentIndex - 1;
            }
            refreshDisplay();
        } else if (v.getId() == R.id.btn_next) {
            queryStatus();
            int total = cursor.getCount();
            // With 40 rows, position 40 becomes 41, which exceeds the count, so it wraps to 1.
            currentIndex++;
            // wrap around to the first status after the last
            if (total < currentIndex) {
                currentIndex = 1;
            }
            refreshDisplay();
        } else if (v.getId() == R.id.btn_share) {
            // Only this branch saves the position before leaving for the chooser; the WhatsApp and
            // copy branches don't.
            saveState();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Shared text is the store link prefix plus the package name, then a blank line, then
            // the status currently displayed.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, playStoreLinkPrefix + getApplicationContext().getPackageName() + "\n\n" + statusText.getText());
            startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the share to the one app with this package name instead of every
            // app that accepts text.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, playStoreLinkPrefix + getApplicationContext().getPackageName() + "\n\n" + statusText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies the same link-plus-status text that the share buttons send; this older
            // ClipboardManager takes plain text through setText.
            clipboardManager.setText(playStoreLinkPrefix + getApplicationContext().getPackageName() + "\n\n" + statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }
}
