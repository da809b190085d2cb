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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one status at a time from the Wds_Status table, with wrap-around back and next buttons,
 * share, share-to-WhatsApp and copy actions, and banner and interstitial ads.
 */
public class A_4_6_16120 extends Activity implements OnClickListener {

    TextView mainText , titleLabel;
    Button backButton, nextButton,shareButton,whatsAppButton,copyButton;

    /**
     * One-based index of the current status; the back and next handlers keep it within 1 to the
     * row count.
     */
    int position = 1;
    Cursor cursor;

    String savedIndex;

    SQLiteDatabase database;

    String prefsFileName = "MySharedDataFile4_6";

    // Log tag
    private static final String AdsSampleTag = "AdsSample";

    private InterstitialAd interstitialAd;

    // Define app save data share object
    SharedPreferences prefs;

    // Define app save data share edit object
    SharedPreferences.Editor prefsEditor;

    ClipboardManager clipboard;

    // declare string value play store shared link
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    public void loadStatus() {

        // This is re-run on every back or next click, so the row count is read fresh each time. It
        // leaves the cursor on the first row.
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);

        cursor.moveToFirst();

    }

    /** Keeps this screen in portrait. */
    public void lockPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void createStatusDatabase() {
        database = openOrCreateDatabase("A_4_6_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void seedStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_4_6);
        for (int i = 0; i < statuses.length; i++) {
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadStatusIndex() {
        savedIndex = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveStatusIndex() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("Jno_Second", ""+position);
        prefsEditor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showCurrentStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        mainText.setText(cursor.getString(1));
    }

    public void onClick(View src) {
        // Only back and next fall through to showCurrentStatus; every other case returns, so
        // sharing or copying never changes the text shown.
        switch (src.getId()) {

            // back button click Event
            case R.id.btn_back:

                loadStatus();

                // Get total number of statuses
                int totalRows = cursor.getCount();

                // Show previous Status
                if (position == 1) {
                    // Wraps from the first status to the last. With 10 rows, pressing back at 1
                    // gives 10.
                    position = totalRows;
                } else {
                    position = position - 1;
                }

                break;

            // Next Button Click Event
            case R.id.btn_next:

                loadStatus();

                totalRows = cursor.getCount();

                // Show next Status
                position = position + 1;
                // Wraps past the last status to the first. With 10 rows, pressing next at 10 gives
                // 11, which is reset to 1.
                if (totalRows < position) {
                    position = 1;
                }

                break;
            case R.id.btn_share:

                // Save current status index
                saveStatusIndex();
                // The share still goes ahead when the interstitial has not loaded; that case is
                // only logged.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d(AdsSampleTag, "Interstitial ad Faild");
                }

                // set intent action type
                Intent share = new Intent(Intent.ACTION_SEND);

                // set content type
                share.setType("text/plain");

                // set extra text as intent
                share.putExtra(Intent.EXTRA_TEXT, (playStoreUrl + getApplicationContext().getPackageName()
                        + "\n\n" + mainText.getText()));

                //open dialog box and select app in which app user want to share
                startActivity(Intent.createChooser(share, "Share With Social Media"));

                return;


            case R.id.btn_wp:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d(AdsSampleTag, "Interstitial ad Faild");
                }

                // set intent action type
                Intent shareToWhatsApp = new Intent(Intent.ACTION_SEND);

                // set whatsApp package
                shareToWhatsApp.setPackage("com.whatsapp");

                // set content type
                shareToWhatsApp.setType("text/plain");

                // set extra text as intent
                shareToWhatsApp.putExtra(Intent.EXTRA_TEXT, (playStoreUrl + getApplicationContext().getPackageName()
                        + "\n\n" + mainText.getText()));

                startActivity(Intent.createChooser(shareToWhatsApp, "Share With Social Media"));


                return;


            case R.id.btn_copy:

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d(AdsSampleTag, "Interstitial ad Faild");
                }

                // set text width share link to clipboard
                clipboard.setText(playStoreUrl + getApplicationContext().getPackageName()
                        + "\n\n" + mainText.getText());

                // Show Copy Successfully Message
                Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();


                return;

            default:
                return;
        }
        showCurrentStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Maximize window across entire screen (remove status
        // bar and application title bar).
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set action shared preference object
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequestIntersititial = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequestIntersititial);

        // Initialize an AdRequest request
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

        AdView mBannerAdview = findViewById(R.id.adView);

        // Load Ad into banner Ad Object
        mBannerAdview.loadAd(adRequest);

        backButton = findViewById(R.id.btn_back);
        // Keeps each button drawn above any overlapping views in the layout.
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
        titleLabel =  findViewById(R.id.title_lable);
        lockPortraitOrientation();

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Create database
        createStatusDatabase();

        // Seed record into database
        seedStatuses();

        // This must run before savedIndex is parsed below.
        loadStatusIndex();

        // Last opened status, if any
        String oldLoadData = prefs.getString("Jno_Second", null);

        // With no saved entry, the first row is shown. Otherwise savedIndex must hold a decimal
        // integer, or parseInt throws, and the row whose Son equals it is loaded.
        if (oldLoadData == null) {
            loadStatus();
        } else {
            position = Integer.parseInt("" + savedIndex);
            cursor = database
                    .rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
            cursor.moveToFirst();
        }
        // Column 1 is the status text in the row the cursor is on.
        mainText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_4_6));
    }


    // Save the current position when the back key is pressed
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Checking the repeat count saves once per press, not again for each auto-repeat while the
        // key is held. The super call then handles back as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            saveStatusIndex();
        }

        return super.onKeyDown(keyCode, event);
    }

}
