/*
 * Shows one status at a time from this screen's Wds_Status table, pages through it with
 * wrap-around, and shares, sends or copies the shown text with a store link to this app. onCreate
 * opens and fills the database, reads the position saved under Jno_Second and shows that row, and
 * after that onClick drives everything. Back and Next re-query the table for its row count, move
 * currentIndex and redraw through showStatus. Each query overwrites the shared cursor field.
 * saveIndex writes the position back only on share and on the first Back key event.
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

public class A_1_6_13120 extends Activity implements View.OnClickListener {

    SQLiteDatabase database;
    /**
     * Replaced by every query: loadStatus leaves the full table here, showStatus one row, and
     * onCreate reads column 1 from whichever ran last.
     */
    Cursor cursor;
    /**
     * One-based position of the shown status, kept between 1 and the row count, and matched
     * against the Son column.
     */
    int currentIndex = 1;
    Button nextButton, backButton, copyButton, shareButton, whatsappButton;
    /**
     * Loaded once in onCreate and shown only when ready, and no click waits for it.
     */
    private InterstitialAd interstitialAd;
    /**
     * statusText is the source of all shared and copied text, while titleLabel is set once from a
     * resource.
     */
    TextView statusText, titleLabel;

    SharedPreferences preferences;
    /**
     * Taken fresh from preferences on every save.
     */
    SharedPreferences.Editor editor;

    /**
     * Raw string from loadIndex, null until a position has been saved, and parsed only in
     * onCreate.
     */
    String savedIndex;
    /**
     * Preferences file for this screen alone, whose only key, Jno_Second, holds the position as
     * text.
     */
    String prefsFileName = "MySharedDataFile1_6";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView below, or the framework throws.
        super.onCreate(savedInstanceState);

        //To Hide Title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //To hide Status bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Opened before loadIndex and saveIndex, which both use it.
        preferences = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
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

        AdView adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        adView.loadAd(request);

        backButton =  findViewById(R.id.btn_back);
        // bringToFront draws each button above its sibling views in the shared layout.
        backButton.bringToFront();
        backButton.setOnClickListener(this);

        nextButton =  findViewById(R.id.btn_next);
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);

        shareButton =  findViewById(R.id.btn_share);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);

        whatsappButton =  findViewById(R.id.btn_wp);
        whatsappButton.bringToFront();
        whatsappButton.setOnClickListener(this);

        copyButton =  findViewById(R.id.btn_copy);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        statusText = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);

        lockPortrait();
        // The field is declared further down, next to onClick, its only other user.
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The table must exist and be filled before the saved position is looked up in it below.
        openDatabase();

        insertStatuses();

        loadIndex();
        // With no "Jno_Second" key stored, the first row of the full table is shown; otherwise the
        // row whose Son equals savedIndex is shown.
        if(preferences.getString("Jno_Second", null)==null) {
            // currentIndex stays 1 and the cursor sits on the first row of the full table.
            loadStatus();
        } else {
            // savedIndex must hold a decimal integer here, or parseInt throws
            // NumberFormatException.
            currentIndex = Integer.parseInt(""+savedIndex);
            // The cursor holds only the matching row, so a missing Son value leaves it empty and
            // the getString below fails.
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"+currentIndex+"'", null);
            cursor.moveToFirst();
        }
        // Column 1 holds the status text, and the cursor must already be on a row.
        statusText.setText(cursor.getString(1));
        // The title comes from a string resource, not from the table.
        titleLabel.setText(getResources().getString(R.string.a_1_6));
    }

    // Loads all status rows and moves to the first one
    public void loadStatus() {
        // On an empty table moveToFirst returns false, and onCreate's getString on this cursor
        // then throws.
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase() {
        database = openOrCreateDatabase("A_1_6_13120.db", MODE_PRIVATE, null);
        // Son is the integer primary key, so each position maps to at most one row.
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_1_6);
        for (int i = 0; i < statuses.length; i++) {
            // Son is i + 1, e.g. an array of 20 entries gives Son 1 to 20.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadIndex() {
        savedIndex = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveIndex() {
        editor = preferences.edit();
        // Written as a decimal string, e.g. 7 becomes "7", which onCreate parses back.
        editor.putString("Jno_Second", ""+currentIndex);
        // commit writes synchronously, so the value is stored before the chooser opens or Back
        // closes the screen.
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showStatus() {
        // Bound as text, which SQLite converts for the integer Son column, so "7" matches Son 7.
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
        cursor.moveToFirst();
        // Throws if no row has this Son, since the cursor is then not on a row.
        statusText.setText(cursor.getString(1));
    }

    ClipboardManager clipboard;
    /**
     * The package name is appended to this, so every shared or copied text starts with a store
     * link to this app.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=";
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_back) {
            // The full table is queried again on each click so the row count used for wrapping is
            // current.
            loadStatus();
            int maxValue = cursor.getCount();
            // Stepping back from the first status wraps to the last, e.g. with 20 rows, 1 becomes
            // 20.
            currentIndex =  currentIndex==1 ? maxValue : currentIndex-1 ;
            // Redraws by Son, so the shown row follows the key value rather than the cursor order.
            showStatus();
        } else if (v.getId()==R.id.btn_next) {
            loadStatus();
            int maxValue = cursor.getCount();
            // Stepping past the last wraps to the first, e.g. with 20 rows, 20 becomes 21 and then
            // 1.
            currentIndex++;
            // wrap around to the first status
            if (maxValue < currentIndex) {
                currentIndex = 1;
            }
            showStatus();
        } else if(v.getId() == R.id.btn_share) {
            // Share is the only button that saves the position; WhatsApp and copy do not.
            saveIndex();

            // Sharing goes ahead whether or not the ad has loaded; a missing ad is only logged.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            android.content.Intent shareintent = new android.content.Intent(android.content.Intent.ACTION_SEND);
            shareintent.setType("text/plain");
            // Add data to the intent, the receiving app will decide
            // what to do with it.
            shareintent.putExtra(android.content.Intent.EXTRA_TEXT, storeUrl+getApplicationContext().getPackageName()+ "\n\n" + statusText.getText());

            // The chooser starts right after the ad call, without waiting for the ad to close.
            startActivity(Intent.createChooser(shareintent, "Share With Social Media"));
        } else if(v.getId() == R.id.btn_wp) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Limits the send to WhatsApp instead of any text handler.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            // Add data to the intent, the receiving app will decide
            // what to do with it.
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, storeUrl+getApplicationContext().getPackageName()+ "\n\n" + statusText.getText());

            // Same text as share, but the position is not saved on this path.
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if(v.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // The clipboard gets the same text as share: store link, package name, blank line,
            // status.
            clipboard.setText(storeUrl+getApplicationContext().getPackageName()+ "\n\n" + statusText.getText());
            Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of zero means a held back key saves the position only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // back press
            saveIndex();
        }
        // super's result is returned, so the platform still closes the screen on Back.
        return super.onKeyDown(keyCode, event);
    }

}
