/*
 * Displays the a_4_1 statuses one at a time from this screen's own SQLite table Wds_Status,
 * holding rows with Son 1..N. onCreate sets up the window, ads and buttons and fills the table. It
 * then resumes at the position saved under Jno_Second in MySharedDataFile4_1, or starts at the
 * first row. Back and Next wrap position within the row count and call showStatus(). Share,
 * WhatsApp and copy pass on the store link plus the shown text. saveIndex() stores the position on
 * share and on the first back key press.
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

public class A_4_1_16120 extends Activity implements View.OnClickListener  {
    /**
     * Each query replaces this, and the text shown always comes from column 1 of its current row.
     */
    Cursor cursor;
    /**
     * Opened by openDatabase() in onCreate, and every later query depends on that call having run
     * first.
     */
    SQLiteDatabase database;
    /**
     * The 1-based Son of the status on screen. onClick keeps it within 1..row count, and onCreate
     * sets it from the saved value when there is one.
     */
    int position = 1;

    TextView titleLabel;
    Button btnBack,btnNext, btnShare, btnCopy, btnWp;
    TextView shayariText;

    ClipboardManager clipboard;

    /**
     * The raw string from Jno_Second, filled by loadIndex() and parsed into position in onCreate.
     */
    String savedIndex;
    SharedPreferences prefs;

    /**
     * A file of its own keeps this screen's position apart from the other screens, which use the
     * same Jno_Second key in their own files.
     */
    String prefsFileName = "MySharedDataFile4_1";
    SharedPreferences.Editor editor;
    /**
     * The package name is appended to this to make the store link placed before shared and copied
     * text.
     */
    String playStoreUrl = "https://play.google.com/store/apps/details?id=" ;
    /**
     * Loaded once in onCreate. The share, WhatsApp and copy branches show it only when isLoaded()
     * is true.
     */
    private InterstitialAd interstitialAd;
    /**
     * Leaves the cursor on the first row, which onCreate shows when no position was saved.
     */
    public void queryStatus()
    {
        // Re-queried on every Back or Next click so getCount() reflects the current row count for
        // the wrap limits.
        cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
        cursor.moveToFirst();
    }

    /** Keeps this screen in portrait. */
    public void lockPortrait()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
    public void openDatabase()
    {
        // A file per screen keeps this Wds_Status table separate from the other screens' tables of
        // the same name.
        database = openOrCreateDatabase("A_4_1_16120.db", MODE_PRIVATE, null);
        // With INTEGER PRIMARY KEY, Son is the row id, which is what lets insertStatuses() skip
        // rows already present.
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses()
    {
        String[] statuses = getResources().getStringArray(R.array.a_4_1);
        for (int i = 0; i < statuses.length; i++)
        {
            // Rows whose Son already exists are ignored, so rerunning this on each start adds
            // nothing. For example, 40 strings give Son 1..40 on the first run and no changes
            // after.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadIndex()
    {
        savedIndex = prefs.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void saveIndex()
    {
        editor = prefs.edit();
        // Written as text: position 9 is saved as "9", which onCreate parses back.
        editor.putString("Jno_Second", ""+position);
        // commit() stores the value synchronously before returning.
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showStatus()
    {
        // The key's integer affinity converts the bound string, so "9" matches Son 9.
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        // An index with no row leaves the cursor empty and getString throws. The wraps in onClick
        // keep position valid.
        shayariText.setText(cursor.getString(1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {

            queryStatus();
            // insertStatuses() numbers rows 1..N without gaps, so the count equals the last valid
            // position.
            int limit = cursor.getCount();
            // Positions are 1-based; Back from the first status wraps to the last, e.g. with 50
            // rows, 1 becomes 50.
            position = (position == 1) ? limit : position - 1;

        } else if (v.getId() == R.id.btn_next) {

            queryStatus();
            int limit = cursor.getCount();
            position = position + 1;

            // Next past the last row wraps to 1, e.g. with 50 rows, 50 becomes 51 and then resets
            // to 1.
            if (limit < position) {
                position = 1;
            }
        } else if (v.getId() == R.id.btn_share) {

            // The position is saved before the chooser opens over this screen.
            saveIndex();
            // The share goes ahead whether or not the interstitial has finished loading.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // ACTION_SEND with text/plain offers the text to any app that accepts plain text.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Shared text is the store link for this package, a blank line, then the status text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());
            // createChooser makes the picker appear each time instead of going to a default app.
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
            return;

        } else if (v.getId() == R.id.btn_wp) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Restricting the package limits the chooser to WhatsApp.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            // This is the same text as the share branch: store link, blank line, status.
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl+ getApplicationContext().getPackageName() + "\n\n"+shayariText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
            return;

        } else if (v.getId() == R.id.btn_copy) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            // Copies the same text that the share branches send.
            clipboard.setText(playStoreUrl + getApplicationContext().getPackageName() + "\n\n" + shayariText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            return;
        } else {
            return;
        }

        // Only Back and Next reach this; the share, WhatsApp and copy branches return without
        // changing the status.
        showStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be found before text is set, and the table must be created and filled before
        // it is read.
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Fetched before the layout so that loadIndex() and the resume check can read it.
        prefs = getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        // Ads -----------------------------------------------------------------------------------

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        // Loads in the background. Clicks made before it completes see isLoaded() false and skip
        // the ad.
        interstitialAd.loadAd(adRequest);

        // Look up the AdView as a resource and load a request.
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        // The banner gets its own request, separate from the interstitial.
        adView.loadAd(bannerAdRequest);

        // Ads End --------------------------------------------------------------------------------

        // For Back Button
        btnBack = findViewById(R.id.btn_back);
        // Raised above overlapping views so that taps reach the button.
        btnBack.bringToFront();
        btnBack.setOnClickListener(this);

        // For Next Button
        btnNext = findViewById(R.id.btn_next);
        btnNext.bringToFront();
        btnNext.setOnClickListener(this);

        // For Share Button
        btnShare = findViewById(R.id.btn_share);
        btnShare.bringToFront();
        btnShare.setOnClickListener(this);

        // For whatsapp Button
        btnWp = findViewById(R.id.btn_wp);
        btnWp.bringToFront();
        btnWp.setOnClickListener(this);

        // For Copy Button
        btnCopy = findViewById(R.id.btn_copy);
        btnCopy.bringToFront();
        btnCopy.setOnClickListener(this);

        // for main text
        shayariText = findViewById(R.id.main_SS);

        // for title lable
        titleLabel = findViewById(R.id.title_lable);

        lockPortrait();

        // The copy branch uses the setText of android.text.ClipboardManager.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The database must be open before any query, and loadIndex must run before savedIndex is
        // parsed below.
        openDatabase();
        // Runs on every start and only adds rows for Sons not yet stored.
        insertStatuses();
        loadIndex();

        // This is the same key that saveIndex() writes, and null means this screen has never saved
        // a position.
        String savedValue = prefs.getString("Jno_Second",null);

        // The stored key only decides whether to resume; the position itself comes from
        // savedIndex.
        if(savedValue!=null)
        {
            // Resume at the saved status
            position = Integer.parseInt(""+savedIndex);
            // Son is matched as a quoted string against the 1-based position.
            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
            // If the saved position is now beyond the row count, no row matches and the read below
            // fails.
            cursor.moveToFirst();
        }
        else
        {
            // With nothing saved, position keeps its start value of 1, matching the first row
            // shown.
            queryStatus();
        }

        // Column 1 holds the status text; this needs at least one row, since an empty cursor
        // throws here.
        shayariText.setText(cursor.getString(1));

        // The title comes from the a_4_1 string, which has the same name as the status array.
        String string_ctn_name = getResources().getString(R.string.a_4_1);
        titleLabel.setText(string_ctn_name);
    }

    /**
     * Together with the share branch, this is the only place position is stored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 saves once per press, not on auto-repeat; the back press is still
        // passed on.
        if( (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) )
        {
            saveIndex();
        }
        return super.onKeyDown(keyCode, event);
    }

}
