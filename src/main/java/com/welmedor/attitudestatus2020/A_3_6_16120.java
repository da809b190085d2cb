/*
 * Shows one status text at a time from a string array copied into a private SQLite table. The user
 * can step back and forth with wrap-around, and can share, send through WhatsApp or copy the text
 * with a store link in front of it. onCreate builds the screen, fills the table, then restores the
 * last position from SharedPreferences. onClick moves pageIndex and looks the row up again by Son.
 * The position is saved only from the share button and the back key.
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
 * The suppression covers the old android.text.ClipboardManager used for copying.
 */
@SuppressWarnings("deprecation")
public class A_3_6_16120 extends Activity implements View.OnClickListener {

    /**
     * Preference file whose key "Jno_Second" holds the position as a string.
     */
    String prefsFileName = "MySharedDataFile3_6";
    /**
     * The package name is appended to this to build the link placed before every shared or copied
     * status.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=";
    private InterstitialAd interstitialAd;
    Button backButton;
    Button nextButton;
    Button shareButton;
    Button fourthButton;
    Button copyButton;
    ClipboardManager clipboard;
    TextView mainText;
    TextView titleLabel;
    SharedPreferences preferences;
    SharedPreferences.Editor prefsEditor;
    SQLiteDatabase database;
    String savedIndex;
    /**
     * 1-based position that matches the Son column, so a first run shows Son 1.
     */
    int pageIndex = 1;
    Cursor cursor;


    /**
     * Navigation uses this only for getCount as the wrap bound; onCreate uses its first row when
     * no position was saved.
     */
    public void loadStatusCursor() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);

        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void createDatabase() {
        database = openOrCreateDatabase("A_3_6_16120.db", MODE_PRIVATE, null);
        // Son as primary key is what lets INSERT OR IGNORE skip numbers that already exist.
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_3_6);
        for (int i = 0; i < statuses.length; i++) {
            // i + 1 makes Son 1-based, so an array of 3 entries gives Son 1, 2 and 3.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadStatusIndex() {
        savedIndex = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveStatusIndex() {
        prefsEditor = preferences.edit();
        // The int is stored as text, so 7 becomes "7", and onCreate parses it back with
        // Integer.parseInt.
        prefsEditor.putString("Jno_Second", ""+pageIndex);
        // commit writes synchronously, so the value is stored before the back key lets the
        // activity finish.
        prefsEditor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+pageIndex});
        // pageIndex must lie in 1..row count, or there is no row for getString to read.
        cursor.moveToFirst();
        mainText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_back) {
            loadStatusCursor();
            // The row count is the wrap target when going back from the first status.
            int count = cursor.getCount();
            // With 10 rows, back from 1 goes to 10, and back from 4 goes to 3.
            if (pageIndex != 1) {
                pageIndex--;
            } else {
                // wrap around to the last status
                pageIndex = count;
            }
            showStatus();

        } else if (view.getId() == R.id.btn_next) {
            loadStatusCursor();
            int count = cursor.getCount();
            // With 10 rows, next from 10 gives 11, which is more than the count, so it resets to
            // 1.
            pageIndex++;
            if (count >= pageIndex) {
                // Keep
            } else {
                // wrap around to the first status
                pageIndex = 1;
            }
            showStatus();
        } else if (view.getId() == R.id.btn_share) {
            // Of the buttons, only share saves the position.
            saveStatusIndex();

            // The interstitial is loaded once in onCreate, so it shows here only after that load
            // has finished.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Shared text is the store link, a blank line, then the status on screen.
            sendIntent.putExtra(Intent.EXTRA_TEXT, storeUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        } else if (view.getId() == R.id.btn_wp) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }


            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send intent to WhatsApp while keeping the same text as the
            // share button.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, storeUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));

        } else if (view.getId() == R.id.btn_copy) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // The clipboard gets the same link-plus-status text that the share buttons send.
            clipboard.setText(storeUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences are opened before loadStatusIndex and the check below read them.
        preferences = this.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build();

        interstitialAd.loadAd(adRequest);

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build());

        // bringToFront keeps each button drawn above sibling views in the layout.
        backButton = findViewById(R.id.btn_back);
        backButton.bringToFront();
        backButton.setOnClickListener(this);
        nextButton = findViewById(R.id.btn_next);
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);
        shareButton = findViewById(R.id.btn_share);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);
        fourthButton = findViewById(R.id.btn_wp);
        fourthButton.bringToFront();
        fourthButton.setOnClickListener(this);
        copyButton = findViewById(R.id.btn_copy);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);
        mainText = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);

        lockPortrait();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The table must exist and be filled before any cursor is read below.
        createDatabase();
        insertStatuses();

        loadStatusIndex();
        // This repeats the lookup already stored in savedIndex; with no saved value the first row
        // is shown.
        if (preferences.getString("Jno_Second", null) == null) {
            loadStatusCursor();

        } else {
            // Parses the saved string back to the position and queries that Son directly.
            pageIndex = Integer.parseInt("" + savedIndex);
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + pageIndex + "'", null);
            cursor.moveToFirst();
        }
        // Both branches leave cursor on the row to show, and column 1 is Status.
        mainText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_3_6));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 saves once per press, and super still handles back so the activity
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveStatusIndex();

        }
        return super.onKeyDown(keyCode, event);
    }
}
