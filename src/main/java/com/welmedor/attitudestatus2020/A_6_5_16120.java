/*
 * Shows one status text at a time from a string array, copied into a private SQLite table keyed by
 * Son 1..N, with buttons to step forward or back with wrap-around and to share, send or copy the
 * shown text. onCreate must create and fill the table before any query, since every later read
 * goes through the database field. The position lives in currentStatusId and is saved as a string
 * under Jno_Second when sharing or pressing Back, then read on start to reopen there. An
 * interstitial ad is loaded at start and shown, if ready, before share, send or copy.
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

/**
 * Single screen that handles every button click itself through onClick.
 */
public class A_6_5_16120 extends Activity implements View.OnClickListener {

    /**
     * Reassigned by queryStatus, showCurrentStatus and onCreate; whichever ran last decides what
     * getString(1) reads.
     */
    Cursor cursor;
    TextView titleLabel, mainText;
    Button btnNext, btnBack, btnShare, btnWp, btnCopy;
    /**
     * One-based so it matches Son directly; 1 is the start when nothing was saved.
     */
    int currentStatusId = 1;
    SQLiteDatabase database;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String prefsFileName = "MySharedDataFile6_5";
    String savedIndex;
    ClipboardManager clipboard;
    /**
     * Only the prefix of the link; the package name is appended to form the full link placed
     * before the status text.
     */
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    private InterstitialAd interstitialAd;


    /**
     * Selects every row; onClick uses it only for getCount as the total N, while onCreate shows
     * its first row when no position was saved.
     */
    public void queryStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void createStatusTable() {
        database = openOrCreateDatabase("A_6_5_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_6_5);
        for (int i = 0; i < statuses.length; i++) {
            // Son is the primary key, so on later launches each row collides and is skipped,
            // leaving stored text unchanged; an array of 50 entries gives Son 1 to 50.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadSavedIndex() {
        savedIndex = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveCurrentIndex() {
        editor = prefs.edit();
        // Stored as a string because loadSavedIndex reads it with getString; onCreate parses it
        // back with Integer.parseInt.
        editor.putString("Jno_Second", ""+currentStatusId);
        // commit writes synchronously, so the value is on disk before the method returns.
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showCurrentStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentStatusId});
        cursor.moveToFirst();
        // Index 1 is Status, following the column order of the CREATE TABLE.
        mainText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v2) {
        if (v2.getId() == R.id.btn_next) {

            queryStatus();
            int count = cursor.getCount();
            // With N = 50 at position 50, this gives 51; since 50 < 51 the next step wraps it to
            // 1.
            currentStatusId++;
            if (count < currentStatusId) {
                currentStatusId = 1;
            }
            showCurrentStatus();

        } else if (v2.getId() == R.id.btn_back) {
            queryStatus();
            int count = cursor.getCount();
            // Going back from 1 wraps to the last row, e.g. 50 when there are 50 rows.
            if (currentStatusId == 1) {
                currentStatusId = count;
            } else {
                currentStatusId--;
            }
            showCurrentStatus();

        } else if (v2.getId() == R.id.btn_share) {

            // Only this branch saves the position; send and copy do not.
            saveCurrentIndex();

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the link, a blank line, then the status now shown.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    this.playStoreUrl + getApplicationContext().getPackageName()
                            + "\n\n" + this.mainText.getText());
            startActivity(Intent.createChooser(shareIntent,
                    "Share With Social Media"));
            return;
        } else if (v2.getId() == R.id.btn_wp) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Limits the send to a single app package, so only that target handles it.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                    this.playStoreUrl + getApplicationContext().getPackageName()
                            + "\n\n" + this.mainText.getText());
            startActivity(Intent.createChooser(whatsappIntent,
                    "Share With Social Media"));
            return;
        } else if (v2.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Builds the same link-plus-status text as the share branches.
            clipboard.setText(playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be set before loadSavedIndex and saveCurrentIndex, which both dereference prefs.
        this.prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

        // All findViewById calls below depend on this layout being set first.
        setContentView(R.layout.shayari_master);


// Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource.
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

// Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // Load an ad into the AdMob banner view.


        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        // The banner loads its own request, independent of the interstitial.
        adView.loadAd(bannerAdRequest);


        // Each button is brought in front of its siblings so overlapping views do not cover it.
        this.btnBack = findViewById(R.id.btn_back);
        this.btnBack.bringToFront();
        this.btnBack.setOnClickListener(this);
        this.btnNext = findViewById(R.id.btn_next);
        this.btnNext.bringToFront();
        this.btnNext.setOnClickListener(this);
        this.btnShare = findViewById(R.id.btn_share);
        this.btnShare.bringToFront();
        this.btnShare.setOnClickListener(this);
        this.btnWp = findViewById(R.id.btn_wp);
        this.btnWp.bringToFront();
        this.btnWp.setOnClickListener(this);

        this.btnCopy = findViewById(R.id.btn_copy);
        this.btnCopy.bringToFront();
        this.btnCopy.setOnClickListener(this);
        // Must be assigned before the text is set at the end of onCreate or by showCurrentStatus.
        this.mainText = findViewById(R.id.main_SS);
        this.titleLabel = findViewById(R.id.title_lable);

        setPortraitOrientation();

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Order matters: the table must exist and be filled before the saved position is looked up
        // in it.
        createStatusTable();
        insertStatuses();
        loadSavedIndex();

        // Same test as savedIndex being null, read again from the preferences.
        if (this.prefs.getString("Jno_Second", null) == null) {
            queryStatus();
        } else {
            // A saved "12" becomes 12; the quoted '12' still matches Son 12 because SQLite
            // converts text compared against an INTEGER column.
            this.currentStatusId = Integer.parseInt("" + this.savedIndex);
            cursor = this.database.rawQuery(
                    "SELECT * FROM Wds_Status WHERE Son='" + this.currentStatusId
                            + "'", null);
            cursor.moveToFirst();
        }
        // Reads Status from whichever cursor the branch above positioned.
        mainText.setText(this.cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_6_5));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for repeat count 0 saves the position once, not again for each auto-repeat
        // while the key is held.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
            saveCurrentIndex();
        // Passing on to the superclass keeps the normal Back handling, so the screen still closes
        // after saving.
        return super.onKeyDown(keyCode, event);
    }
}
