/*
 * Shows one status text at a time from a private SQLite table that is filled from a string array.
 * The user steps through the texts with wrap-around and sends the shown text, prefixed with a
 * store link for this app's package, by share chooser, by a send intent bound to one package, or
 * through the clipboard. onCreate opens the preferences and the database before seeding and
 * reading, because every later query uses the shared database and cursor fields. statusNumber is
 * the one position used by navigation, display and persistence. It is saved under "Jno_Second" on
 * share or the back key and restored at the next start.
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

public class A_4_4_16120 extends Activity implements View.OnClickListener {

    /**
     * Replaced by each query; after loadStatus it spans the whole table, so onClick can read the
     * row count.
     */
    Cursor cursor;
    SQLiteDatabase database;
    /**
     * The raw string read from preferences; onCreate parses it into statusNumber.
     */
    String savedNumber;

    /**
     * The package name is appended to this to form the link that starts every sent text.
     */
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    Button backButton;
    Button nextButton;
    Button shareButton;
    Button whatsappButton;
    Button copyButton;

    TextView titleText;


    /**
     * Queries every row so callers can treat getCount as the highest Son, which holds because
     * insertDefaultStatuses numbers rows 1..N without gaps.
     */
    public void loadStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openStatusDatabase() {
        database = openOrCreateDatabase("A_4_4_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertDefaultStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_4_4);
        for (int i = 0; i < statuses.length; i++) {
            // Son is the primary key, so on later launches each existing row turns this into a
            // no-op and the first texts stay. With 3 strings, rows 1, 2 and 3 exist after the
            // first launch and reruns add nothing.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadSavedStatusNumber() {
        savedNumber = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveCurrentStatusNumber() {
        editor = preferences.edit();
        // Stored as a string, so onCreate parses it back with Integer.parseInt.
        editor.putString("Jno_Second", ""+statusNumber);
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showCurrentStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+statusNumber});
        cursor.moveToFirst();
        // Column 1 is Status, the table's second column. If no row has this Son, the cursor is
        // empty and getString throws.
        statusText.setText(cursor.getString(1));
    }

    TextView statusText;
    private InterstitialAd interstitialAd;
    /**
     * A 1-based position matching Son; it stays 1 when nothing was saved.
     */
    int statusNumber = 1;


    /**
     * Back and next only change statusNumber and fall through to showCurrentStatus at the end. The
     * three send branches return early, so the shown status stays as it is.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.btn_back) {
            loadStatus();
            // On an empty table count is 0, so going back from 1 leaves statusNumber at 0.
            int count = cursor.getCount();
            // wrap around to the last status when going back from the first
            if (statusNumber == 1) {
                statusNumber = count;
            } else {
                statusNumber -= 1;
            }

        } else if (v.getId() == R.id.btn_next) {
            loadStatus();
            int count = cursor.getCount();
            // Example: with 10 rows and statusNumber 10, it becomes 11, exceeds the count, and
            // resets to 1.
            statusNumber++;
            // wrap around to the first status after the last
            if (count < statusNumber) {
                // Goes back to 1, the first status.
                statusNumber = 1;
            }

        } else if (v.getId() == R.id.btn_share) {
            // Only this send branch saves the position; the other two do not.
            saveCurrentStatusNumber();

            // The interstitial is shown only if it has finished loading; otherwise the send goes
            // ahead after a log line.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The sent text is the store link for this package, a blank line, then the status now
            // on screen.
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));

            return;

        } else if (v.getId() == R.id.btn_wp) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the chooser to that one app.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    playStoreUrl + getApplicationContext().getPackageName() + "\n\n"
                            + statusText.getText());
            startActivity(Intent.createChooser(sendIntent,
                    "Share With Social Media"));
            return;

        } else if (v.getId() == R.id.btn_copy) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // The same link-plus-status text as the share branches, placed on the clipboard
            // instead of sent.
            clipboard.setText(playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

            return;

        } else {
            return;
        }

        // Reached only from the back and next branches.
        showCurrentStatus();

    }

    ClipboardManager clipboard;

    /**
     * Saves the position on the first back-key event only, skipping repeats from holding the key.
     * The event still goes to the default handling, which finishes the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            saveCurrentStatusNumber();
        }
        return super.onKeyDown(keyCode, event);
    }

    SharedPreferences preferences;
    /**
     * Name of the private preferences file that holds "Jno_Second".
     */
    String prefsName = "MySharedDataFile4_4";
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences are read here before loadSavedStatusNumber uses them.
        preferences = getSharedPreferences(this.prefsName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        // Loaded once at creation; the send branches check isLoaded before showing it.
        interstitialAd = new InterstitialAd(A_4_4_16120.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);

        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(bannerAdRequest);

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

        this.statusText = findViewById(R.id.main_SS);
        this.titleText = findViewById(R.id.title_lable);
        lockPortraitOrientation();
        this.clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Order matters: the table must exist before seeding, and be seeded before any row is
        // read.
        openStatusDatabase();

        insertDefaultStatuses();
        loadSavedStatusNumber();

        // Same key as loadSavedStatusNumber, so savedValue and savedNumber hold the same string
        // here.
        String savedValue = this.preferences.getString("Jno_Second", null);
        if (savedValue == null) {
            // With nothing saved, statusNumber stays 1 and the first row of the full table is
            // shown.
            loadStatus();
        } else {
            // A stored "5" gives statusNumber 5.
            this.statusNumber = Integer.parseInt("" + this.savedNumber);

            // Son is INTEGER, so SQLite's column affinity compares the quoted number as an
            // integer.
            this.cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
                    + this.statusNumber + "'", null);
            this.cursor.moveToFirst();
        }


        // Whichever branch ran, the cursor sits on its first row, whose second column is the
        // status text.
        this.statusText.setText(cursor.getString(1));
        this.titleText.setText(getResources().getString(R.string.a_4_4));
    }
}
