/*
 * Shows one status at a time from a SQLite table that belongs to this screen, with back and next
 * buttons that wrap at both ends. Share, send and copy buttons put a store link before the status
 * text. onCreate opens and fills the table from a string array, then restores the last position
 * from SharedPreferences, and onClick moves the position and queries the matching row. The cursor
 * and currentIndex fields are shared state: every query replaces cursor, and both the text reads
 * and the count checks use whatever it holds last. Only share and the Back key save the position.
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

public class A_7_3_16120 extends Activity implements View.OnClickListener {


    /**
     * Every query in this class replaces it. onCreate and showStatus read the text from it, and
     * onClick reads the row count from it, so each read depends on the query made just before.
     */
    Cursor cursor;
    SQLiteDatabase database;
    /**
     * One-based position of the status on screen; back and next keep it in the range 1 to the row
     * count, and it is matched against the Son column.
     */
    int currentIndex = 1;
    Button backButton, nextButton, shareButton, whatsAppButton, copyButton;
    TextView mainText, titleLabel;
    ClipboardManager clipboard;

    //--interstitial ad---
    private InterstitialAd interstitialAd;

    //--------

    SharedPreferences prefs;
    /**
     * Each status screen uses its own preferences file, so the "Jno_Second" key here holds this
     * screen's position only.
     */
    String preferencesName = "MySharedDataFile7_3";
    SharedPreferences.Editor editor;
    /**
     * At run time this prefix gets this app's package name added, forming the link that goes out
     * with each status.
     */
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; Android rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar. Like the no-title request, it is set before setContentView.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //--for preferences
        prefs = getSharedPreferences(preferencesName, MODE_PRIVATE);
        //---

        setContentView(R.layout.shayari_master);
        // ---ads-----
        // Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(A_7_3_16120.this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        // The interstitial is loaded only here and is never reloaded in this class, so the share,
        // send and copy buttons can show only what this one load provides.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        //---load interstitial ad---
        interstitialAd.loadAd(adRequest);

        // Locate the Banner Ad
        AdView adView = findViewById(R.id.adView);
        // Request for Ads
        AdRequest bannerAdRequest = new AdRequest.Builder()
                // Add a test device to show Test Ads
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        // Load ads into Banner Ads
        adView.loadAd(bannerAdRequest);

        //--- ads---
        //--------------------------
        backButton = findViewById(R.id.btn_back);
        // bringToFront keeps each button drawn above any views it overlaps in the layout.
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

        lockPortrait();

        // for copy and paste
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The order matters. insertStatuses needs the database field already set, and the saved
        // value read next decides which row gets queried.
        openDatabase();

        //---
        insertStatuses();
        //---
        loadSavedIndex();
        // With no value stored under "Jno_Second", the first row of the whole table is shown;
        // otherwise the saved index is used.
        if (prefs.getString("Jno_Second", null) == null) {
            // currentIndex keeps its initial 1 here, so the next click steps from the first
            // position.
            queryStatus();
        } else {

            // savedIndex must hold plain decimal digits here, or Integer.parseInt throws.
            currentIndex = Integer.parseInt("" + savedIndex);
            // This cursor holds only the row whose Son equals the index, so an index with no such
            // row leaves it empty.
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + currentIndex + "'", null);
            cursor.moveToFirst();

        }


        // Column 1 is read as the status text, so the cursor must sit on a row.
        mainText.setText(cursor.getString(1));
        // The title comes from a string resource for this screen, not from the table.
        titleLabel.setText(getResources().getString(R.string.a_7_3));

        //-----

    }

    // index restored from the saved preferences
    String savedIndex;


    /**
     * Requeries the full table so getCount gives the current total for wrapping.
     */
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
        database = openOrCreateDatabase("A_7_3_16120.db", MODE_PRIVATE, null);
        // Son INTEGER PRIMARY KEY makes Son the row key, so each position can hold only one
        // status.
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_7_3);
        for (int i = 0; i < statuses.length; i++) {
            // This runs on every onCreate. The primary key on Son turns repeat inserts into
            // no-ops, so a 40-item array yields Son 1 to 40 once. A status later edited in the
            // resource is not updated for positions already stored.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadSavedIndex() {
        // savedIndex is only used in onCreate's else branch, where the key is known to exist.
        savedIndex = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveCurrentIndex() {
        editor = prefs.edit();
        editor.putString("Jno_Second", ""+currentIndex);
        // commit writes synchronously before it returns, so the value is stored before the share
        // chooser or the Back handling goes on.
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showStatus() {
        // Here the index is passed as a bound argument. The string "3" still matches the integer
        // Son 3, because SQLite applies the column's integer affinity to the comparison.
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
        cursor.moveToFirst();
        mainText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v) {

        // Only back and next set it. The other branches return before showStatus.
        int total;
        if (v.getId() == R.id.btn_back) {
            queryStatus();
            total = cursor.getCount();
            // Wraps backwards: with 50 rows, back from 1 goes to 50.
            if (currentIndex == 1) {
                currentIndex = total;
            } else {
                currentIndex--;
            }
        } else if (v.getId() == R.id.btn_next) {
            queryStatus();
            total = cursor.getCount();
            currentIndex++;
            // wrap around after the last status
            if (total < currentIndex) {
                currentIndex = 1;
            }

        } else if (v.getId() == R.id.btn_share) {

            // Share stores the position before the chooser takes the user away.
            saveCurrentIndex();

            // Shows the ad if it has finished loading. The share goes ahead either way, and the
            // log only records the miss.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Sends the store link for this package, a blank line, then the status text.
            intent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));

            // Share, WhatsApp and copy return early, so the shown status does not change.
            return;

        } else if (v.getId() == R.id.btn_wp) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send to the WhatsApp app.
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));

            return;

        } else {
            // Any other clicked view lands here. Only the copy button does anything, and every
            // case returns without changing the status.
            if (v.getId() == R.id.btn_copy) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("AdsSample", "Interstitial ad Faild");
                }
                // Copies the same link-plus-text string that the share buttons send.
                clipboard.setText(playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
                Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            }
            return;

        }


        // Reached only from back and next, after currentIndex has been moved to a value within 1
        // to the row count.
        showStatus();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event saves; repeats from a held key are skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0)
            saveCurrentIndex();
        // super still gets the event, so Back closes the screen as usual after the save.
        return super.onKeyDown(keyCode, event);
    }


}
