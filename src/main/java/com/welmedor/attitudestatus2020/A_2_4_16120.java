/*
 * Shows the a_2_4 statuses one at a time. They are copied into this screen's own SQLite table
 * Wds_Status with Son numbered 1..N. onCreate builds the full-screen layout and ads, fills the
 * table, then shows the row saved under Jno_Second in MySharedDataFile2_4, or the first row if
 * nothing was saved. Back and Next rerun a full query to get the row count, wrap currentIndex and
 * show the matching row. Share, WhatsApp and copy send the store link plus the shown text. Share
 * and the first back key press save the position.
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

// Shows one status at a time with back/next navigation and share, WhatsApp and copy buttons.
public class A_2_4_16120 extends Activity implements View.OnClickListener {
    /**
     * Opened once by openDatabase() in onCreate, and every query in this class goes through it.
     */
    SQLiteDatabase database;
    /**
     * Each query replaces this. onCreate and showCurrentStatus read column 1 of its current row,
     * while onClick reads only its row count.
     */
    Cursor cursor;
    /**
     * The 1-based Son of the status on screen. onClick keeps it within 1..row count, and onCreate
     * replaces it with the saved value when there is one.
     */
    int currentIndex = 1;
    TextView mainText;
    TextView titleLabel;
    Button backButton, nextButton, shareButton, whatsappButton, copyButton;
    ClipboardManager clipboard;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Requested once in onCreate. Share, WhatsApp and copy clicks show it only when isLoaded()
     * reports it ready.
     */
    private InterstitialAd interstitialAd;
    String prefsFileName = "MySharedDataFile2_4";
    String savedIndex;
    String storeUrl = "https://play.google.com/store/apps/details?id=";

    /**
     * Leaves the cursor on the first of all rows. onClick uses it only for getCount(), and
     * onCreate uses it to show a row when nothing was saved.
     */
    public void loadStatus(){
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase(){
        // The file name is unique to this class, so this Wds_Status is separate from the other
        // screens' tables of the same name.
        database = openOrCreateDatabase("A_2_4_16120.db", MODE_PRIVATE, null);
        // With INTEGER PRIMARY KEY, Son is the row id, so two rows can never share a Son, and
        // prepareData depends on that.
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void prepareData(){
        String[] statuses = getResources().getStringArray(R.array.a_2_4);
        for (int i = 0; i < statuses.length; i++) {
            // Rows whose Son already exists are skipped, so rerunning this on every start adds
            // nothing. For example, with three strings and rows 1..3 stored, all three inserts are
            // ignored, and an edited string is not written over the stored one.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void readSavedIndex(){
        savedIndex = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveCurrentIndex(){
        editor = prefs.edit();
        // Stored as text: position 7 becomes "7", which onCreate turns back into 7 with
        // Integer.parseInt.
        editor.putString("Jno_Second", ""+currentIndex);
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showCurrentStatus(){
        // The index is bound as a string, but the key's integer affinity converts it, so "7"
        // matches the row with Son 7.
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
        cursor.moveToFirst();
        // If no row has this Son, the cursor is empty and getString throws. The wrap rules in
        // onClick keep the index inside 1..row count.
        mainText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v) {
        // Only back and next fall through to showCurrentStatus(); share, WhatsApp and copy return
        // early and leave currentIndex unchanged.
        if (v.getId() == R.id.btn_back) {
            // The query is rerun so the row count reflects the table as it is now.
            loadStatus();
            // prepareData numbers Son 1..N with no gaps, so the row count is also the last valid
            // Son.
            int count = cursor.getCount();
            // currentIndex is 1-based, so going back from the first status wraps to the last one,
            // numbered by the row count.
            if(currentIndex == 1) {
                currentIndex = count;
            }else{
                currentIndex--;
            }
        }
        else if (v.getId() == R.id.btn_next) {
            loadStatus();
            int count = cursor.getCount();
            // Going forward past the last row wraps to 1. With 50 rows, next from 50 gives 51,
            // which exceeds 50, so the index becomes 1.
            currentIndex = currentIndex + 1;
            if(count < currentIndex){
                currentIndex = 1;
            }
        }
        else if (v.getId() == R.id.btn_share) {
            // The position is saved before the chooser takes the user out of the activity.
            saveCurrentIndex();
            // The ad is shown only if it has finished loading. Sharing goes ahead either way.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // ACTION_SEND with type text/plain and EXTRA_TEXT offers the text to any app that
            // accepts plain text.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is the store link for this package, a blank line, then the status on
            // screen.
            sendIntent.putExtra(Intent.EXTRA_TEXT, (storeUrl+
                    getApplicationContext().getPackageName()) + "\n\n"+ mainText.getText());
            this.startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
            return;
        }
        else if (v.getId() == R.id.btn_wp) {
            // Unlike share, neither this branch nor copy saves the position first.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // setPackage restricts the intent to WhatsApp, so the chooser lists only that app.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (storeUrl+
                    getApplicationContext().getPackageName()) + "\n\n"+ mainText.getText());
            this.startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
            return;
        }
        else if (v.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // The copied text has the same form as the shared text: link, blank line, status.
            clipboard.setText(storeUrl+
                    getApplicationContext().getPackageName()+ "\n\n" + mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            return;
        }
        else {
            return;
        }
        // Loads and shows the row for the currentIndex that the back or next branch just set.
        showCurrentStatus();
    }

    /**
     * Views must be found before any text is set, and openDatabase() must run before prepareData()
     * and every query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = this.getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        // Loading runs in the background. Clicks that arrive before it finishes see isLoaded()
        // false and skip the ad.
        interstitialAd.loadAd(adRequest);

        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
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

        mainText = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);

        // Keeps this screen in portrait; openDatabase() below opens the database.
        lockPortrait();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        openDatabase();
        // Runs on every start, and INSERT OR IGNORE keeps it from duplicating stored rows.
        prepareData();
        readSavedIndex();
        // Without a saved position the first row is shown. Otherwise the row whose Son column
        // equals the saved index is loaded.
        if(prefs.getString("Jno_Second",null) == null){
            loadStatus();
        }else{
            // Prepending "" leaves the string as it is. For example, "12" becomes 12, and text
            // that is not a number makes parseInt throw.
            currentIndex = Integer.parseInt(""+savedIndex);
            // The position is compared as quoted text, such as Son='12', and the key's integer
            // affinity still matches row 12. A saved position above the row count matches no row.
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"+currentIndex+"'", null);
            cursor.moveToFirst();
        }

        // Column 1 holds the status text. This needs the cursor to be positioned on a row.
        String current = cursor.getString(1);
        mainText.setText(current);

        String title = getResources().getString(R.string.a_2_4);
        titleLabel.setText(title);

    }

    /**
     * Apart from the share branch, this is the only place this class saves the position.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Only the first back press saves the position. The default handling that follows then
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            saveCurrentIndex();
        }

        return super.onKeyDown(keyCode, event);
    }

}
