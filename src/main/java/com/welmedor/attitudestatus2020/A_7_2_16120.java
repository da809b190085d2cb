/*
 * A portrait-only full-screen activity that pages through a fixed list of status texts and lets
 * the user share, send or copy the one shown. On the first run onCreate copies the string-array
 * entries into a private SQLite table keyed 1..N. It then shows either the first row or the row
 * saved in preferences. Back and next move the shared position field with wrap-around and re-query
 * the row for it. The interstitial ad is requested once in onCreate and shown by the share, send
 * and copy buttons only when it has finished loading.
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

public class A_7_2_16120 extends Activity implements View.OnClickListener {

    /**
     * Queries every row and moves to the first one the query returns; onClick uses this cursor
     * only for its row count, while onCreate shows its first row when no position is saved.
     */
    public void loadStatus() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase() {
        database = openOrCreateDatabase("A_7_2_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses() {
        String[] statuses = getResources().getStringArray(R.array.a_7_2);
        for (int i = 0; i < statuses.length; i++) {
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadPosition() {
        savedNumber = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void savePosition() {
        editor = preferences.edit();
        editor.putString("Jno_Second", ""+position);
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void refreshText() {
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        shayariText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View view) {
        // If back button is clicked
        if (view.getId() == R.id.btn_back) {
            loadStatus();
            // If position is at the first status, wrap around to the last
            position = position != 1 ? position - 1 : cursor.getCount();
            refreshText();
        } else if (view.getId() == R.id.btn_next) {
            loadStatus();
            // If position has passed the last status. Start over
            position = cursor.getCount() < ( position += 1 ) ? 1 : position;
            refreshText();

            // Share Text To Social Media
        } else if (view.getId() == R.id.btn_share) {
            // Share is the only button that stores the position; send and copy leave the saved
            // value as it was.
            savePosition();
            if (interstitialAd.isLoaded()) {
                // Show the ad if it's ready
                interstitialAd.show();
            } else {
                // Ad not loaded yet
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is the store link ending in this app's package name, then a blank
            // line, then the status currently on screen.
            sendIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());
            startActivity(Intent.createChooser(sendIntent,"Share With Social Media"));

            // Share Text To WhatsApp
        } else if (view.getId() == R.id.btn_wp) {
            if (interstitialAd.isLoaded()) {
                // Show the ad if it's ready
                interstitialAd.show();
            } else {
                // Ad not loaded yet
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Setting the package limits the chooser to that one app; if it is not installed, no
            // app can take the intent.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());
            startActivity(Intent.createChooser(sendIntent,"Share With Social Media"));

            // Copy Text To Clipboard
        } else if (view.getId() == R.id.btn_copy) {

            if (interstitialAd.isLoaded()) {
                // Show the ad if it's ready
                interstitialAd.show();
            } else {
                // Ad not loaded yet
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // Copies the same text that the share buttons send, so a pasted status also carries
            // the store link.
            clipboard.setText(playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());//clipboard
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }
    SharedPreferences preferences;
    /**
     * Preferences file that holds only the "Jno_Second" key, the last saved position stored as a
     * decimal string.
     */
    String prefsFileName = "MySharedDataFile7_2";
    SharedPreferences.Editor editor;
    SQLiteDatabase database;
    /**
     * Reassigned by loadStatus, refreshText and onCreate; it always holds the most recent query.
     */
    Cursor cursor;
    Button backButton;
    Button nextButton;
    Button shareButton;
    Button whatsappButton;
    Button copyButton;
    TextView shayariText;
    TextView titleLabel;
    /**
     * Raw string read by loadPosition, null when nothing has been saved yet.
     */
    String savedNumber;
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    ClipboardManager clipboard;
    private InterstitialAd interstitialAd;


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//hide the actionbar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//show the activity in full screen
        // Must be set before loadPosition or savePosition runs, since both read this field.
        preferences = getSharedPreferences(prefsFileName, Activity.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();


        // Requested once per activity creation; the buttons only check isLoaded and never request
        // another ad.
        interstitialAd.loadAd(adRequest);

        AdView adView = findViewById( R.id.adView );
        adView.loadAd( new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build());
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

        shayariText = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);
        lockPortrait();

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Load the first contents
        openDatabase();
        insertStatuses();
        loadPosition();

        // Reads the same key that loadPosition just copied into savedNumber, so this branch
        // matches savedNumber being null.
        if ( null == preferences.getString("Jno_Second", null) ) {
            loadStatus();
        } else {
            // savePosition always writes ""+position, so the stored string parses back to the same
            // integer, for example "12" to 12.
            position = Integer.parseInt(savedNumber+"");
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
            cursor.moveToFirst();
        }

        // Both branches leave the cursor on its first row, and column 1 is the Status text.
        shayariText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_7_2));

    }

    /**
     * One-based, so it lines up with Son; the default of 1 matches the first row shown when
     * nothing is saved.
     */
    int position = 1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held back key saves only once, before super handles the key
        // and leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }

}
