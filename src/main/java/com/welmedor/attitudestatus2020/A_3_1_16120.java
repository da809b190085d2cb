/*
 * Shows one status at a time, taken from a string array copied into a private SQLite table, and
 * lets the user page through it with wrapping back/next buttons. onCreate opens the table, fills
 * it, then reads the last position from SharedPreferences to choose the first row shown. Each
 * navigation click first re-queries the whole table to get the row count, then showStatus loads
 * the row whose Son equals the new position. Share, WhatsApp and copy send the store link plus the
 * shown text, showing the interstitial first if it has loaded.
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

public class A_3_1_16120 extends Activity implements View.OnClickListener {

    private InterstitialAd interstitialAd;
    Button backButton, nextButton, shareButton, whatsAppButton, copyButton;
    TextView mainText, titleLabel;
    /**
     * 1-based Son key of the status on screen; onClick keeps it between 1 and the row count.
     */
    int position = 1;
    SQLiteDatabase database;
    /**
     * Reassigned by every query, so after queryFirstStatus it holds the whole table and after
     * showStatus a single row.
     */
    Cursor cursor;
    String savedPosition;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Holds the saved position under key "Jno_Second", written as a decimal string by
     * savePosition.
     */
    String prefsFileName = "MySharedDataFile3_1";
    /**
     * Joined with the package name to make the store link put at the front of every shared or
     * copied text.
     */
    String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
    ClipboardManager clipboard;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be set before restorePosition and the key check further down, which both read it.
        prefs = this.getSharedPreferences(prefsFileName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        //Interstitial Ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialAdRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
                .build();

        // Loaded only once; later clicks call show only when isLoaded, so until the load finishes
        // they just log and carry on.
        interstitialAd.loadAd(interstitialAdRequest);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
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

        whatsAppButton = findViewById(R.id.btn_wp);
        whatsAppButton.bringToFront();
        whatsAppButton.setOnClickListener(this);

        copyButton = findViewById(R.id.btn_copy);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        mainText = findViewById(R.id.main_SS);

        titleLabel = findViewById(R.id.title_lable);

        // Keeps this screen in portrait.
        lockPortrait();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);


        // Order matters: the table must exist before insertStatuses, and rows must exist before
        // the cursor read that sets mainText.
        openDatabase();

        insertStatuses();


        restorePosition();

        // With no saved key the first row of the table is shown; otherwise the saved Son is
        // queried, e.g. saved "5" gives position 5 and the row with Son 5.
        if (prefs.getString("Jno_Second", null) == null) {

            queryFirstStatus();

        } else {

            // Integer.parseInt throws NumberFormatException if the stored string is not a whole
            // number; savePosition only ever stores one.
            position = Integer.parseInt("" + savedPosition);
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
            cursor.moveToFirst();

        }
        // Column 1 is Status, following the (Son, Status) column order in openDatabase.
        mainText.setText(cursor.getString(1));

        titleLabel.setText(getResources().getString(R.string.a_3_1));

    }

    public void queryFirstStatus() {
        // In onClick this query is used only for getCount, the number of statuses, which bounds
        // the wrap-around.
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase() {
        database = openOrCreateDatabase("A_3_1_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_3_1);
        for (int i = 0; i < statuses.length; i++) {
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void restorePosition() {
        savedPosition = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void savePosition() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("Jno_Second", ""+position);
        prefsEditor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        mainText.setText(cursor.getString(1));
    }


    @Override
    public void onClick(View v) {
        // Scratch value: the new position for back, the row count for next.
        int i = 1;
        if (v.getId() == R.id.btn_back) {
            queryFirstStatus();

            // wrap around to the last status when at the first one
            if (position == 1) {
                // E.g. with 20 rows, pressing back at position 1 moves to 20.
                i = cursor.getCount();
            } else {
                i = position - 1;
            }
            position = i;
            showStatus();

        } else if (v.getId() == R.id.btn_next) {
            queryFirstStatus();

            i = cursor.getCount();
            // E.g. with 20 rows and position 20, position becomes 21, which exceeds the count and
            // is reset to 1.
            position = position + 1;
            // wrap around to the first status past the last one
            if (i < position) {
                position = 1;
            }
            showStatus();
        } else if (v.getId() == R.id.btn_share) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Only share saves here; WhatsApp and copy rely on the back key to store the position.
            savePosition();


            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // Text is the store link, a blank line, then the status currently shown.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            startActivity(Intent.createChooser(shareIntent,
                    "Share With Social Media"));

        } else if (v.getId() == R.id.btn_wp) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent wpIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send to WhatsApp, so the chooser can offer only that app.
            wpIntent.setPackage("com.whatsapp");
            wpIntent.setType("text/plain");
            wpIntent.putExtra(Intent.EXTRA_TEXT,
                    storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            startActivity(Intent.createChooser(wpIntent, "Share With Social Media"));

        } else if (v.getId() == R.id.btn_copy) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // Uses the same link-plus-status text as the two share actions.
            clipboard.setText(
                    storeUrlPrefix + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());

            Toast.makeText(this.getApplicationContext(), "कॉपी हो गए", 2000).show();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 saves only on the first back event, not on auto-repeats; super still
        // handles the key, so the activity closes as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }


}
