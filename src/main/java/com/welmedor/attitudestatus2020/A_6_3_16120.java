/*
 * Shows one status text at a time from a list held in a string-array resource, with the list
 * copied into a private SQLite table keyed by Son 1..N. onCreate opens the table, fills it, and
 * restores the last saved position from shared preferences. Back and Next move that 1-based
 * position and wrap at either end. Share, the app-targeted share and Copy all send the same text:
 * a store link built from this app's package name, then the status. The position is saved on Share
 * and on the back key, so the screen opens on the same status next time.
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

public class A_6_3_16120 extends Activity implements View.OnClickListener {
    private InterstitialAd interstitialAd;
    TextView mainTextView, titleLabel;
    Button btnBack, btnNext, btnShare, btnCopy, btnWp;
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    /**
     * Preferences file for this screen alone; it holds only the saved position under "Jno_Second".
     */
    String prefsName = "MySharedDataFile6_3";
    Cursor cursor;
    /**
     * 1-based index that matches the Son column; stays within 1..row count through the wrapping in
     * onClick.
     */
    int position = 1;
    SQLiteDatabase database;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String savedId;
    ClipboardManager clipboardManager;

    /**
     * Back and Next call this only to read the row count. onCreate also uses it to show the first
     * returned row when no position was saved.
     */
    public void loadCursor() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase() {
        database = openOrCreateDatabase("A_6_3_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_6_3);
        for (int i = 0; i < statuses.length; i++) {
            // Son is the primary key, so running this on every launch adds no duplicates, and a
            // row already stored for a Son keeps its old text.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadPreferences() {
        savedId = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveState() {
        editor = preferences.edit();
        // Saved as a string, so onCreate turns it back into an int with Integer.parseInt.
        editor.putString("Jno_Second", ""+position);
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void updateText() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        // Index 1 is the Status column, going by the column order in the CREATE TABLE.
        mainTextView.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            loadCursor();

            // Wraps backward: with 5 rows, Back from position 1 goes to 5.
            if (position == 1) {
                position = cursor.getCount();
            } else {
                position--;
            }
            updateText();
        } else if (v.getId() == R.id.btn_next) {
            loadCursor();
            // Pre-increments before the check: with 5 rows, position 5 becomes 6, which exceeds 5,
            // so it resets to 1.
            if (cursor.getCount() < ++position) {
                position = 1;
            }
            updateText();

        } else if (v.getId() == R.id.btn_share) {
            // Only this share path saves the position. The app-targeted share and Copy do not.
            saveState();
            // Shows the interstitial only if it has finished loading; otherwise it just logs.
            // Either way the share goes ahead.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the store URL, then the package name, a blank line and the status
            // on screen.
            shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainTextView.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));

        } else if (v.getId() == R.id.btn_wp) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Limiting the intent to one package keeps the chooser to that app's targets.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainTextView.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
        }
        else if (v.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies the same text that the share buttons send.
            clipboardManager.setText(playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainTextView.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be set before loadPreferences and saveState, which both read this field.
        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);
        // One interstitial is loaded here for the life of this screen, and all three share-type
        // buttons show it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest1);

        btnBack = findViewById(R.id.btn_back);
        btnBack.bringToFront();
        btnBack.setOnClickListener(this);
        btnNext = findViewById(R.id.btn_next);
        btnNext.bringToFront();
        btnNext.setOnClickListener(this);
        btnShare = findViewById(R.id.btn_share);
        btnShare.bringToFront();
        btnShare.setOnClickListener(this);
        btnWp = findViewById(R.id.btn_wp);
        btnWp.bringToFront();
        btnWp.setOnClickListener(this);
        btnCopy = findViewById(R.id.btn_copy);
        btnCopy.bringToFront();
        btnCopy.setOnClickListener(this);
        mainTextView = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);
        lockPortrait();
        /** COPY TEXT **/
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        openDatabase();
        // Fills the table before the cursor query below, so the first launch has rows to read.
        insertStatuses();

        loadPreferences();

        // Same check as savedId being null: with no saved position, show the first row.
        if (preferences.getString("Jno_Second", null) == null) {
            loadCursor();
        } else {
            // Restores the saved Son, so later Back and Next steps start from it.
            position = Integer.parseInt("" + savedId);
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
            cursor.moveToFirst();
        }
        // Both branches leave the cursor on the row to show.
        mainTextView.setText(cursor.getString(1));

        titleLabel.setText(getResources().getString(R.string.a_6_3));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A zero repeat count makes a held back key save only once. The call to super keeps the
        // normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            saveState();
        }
        return super.onKeyDown(keyCode, event);
    }
}
