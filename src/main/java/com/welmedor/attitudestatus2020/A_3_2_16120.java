/*
 * Shows one status text at a time from a private SQLite table filled from a string array resource,
 * and lets the user step through the statuses, share them or copy them. onCreate opens the
 * database and inserts the array rows. It then resumes at the position saved in shared
 * preferences, or at the first row if none was saved. The position field is the shared state: back
 * and next change it and wrap at the ends, showStatus reads the row it names, and savePosition
 * stores it on the back key and on share. Sharing, sending and copying each show an interstitial
 * ad first, but only if one has loaded.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_3_2_16120  extends Activity implements OnClickListener
{

    String sonId;
    Cursor cursor;
    Button back;
    Button next;
    Button share;
    Button whatsapp;
    Button copy;

    SQLiteDatabase database;
    int position=1;
    TextView shayariText;
    TextView titleLabel;

    ClipboardManager clipboardManager;
    String playStoreUrl="https://play.google.com/store/apps/details?id=";

    private InterstitialAd interstitialAd;

    String prefsName="MySharedDataFile3_2";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Re-queries the whole table and moves to its first row. onClick calls it only to get the row
     * count for wrapping, and onCreate uses it when no position was saved.
     */
    public void loadCursor()
    {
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
        database = openOrCreateDatabase("A_3_2_16120.db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
    }

    /** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
    public void insertStatuses()
    {
        // Array index i becomes Son i+1, so the first string is Son 1, matching the starting
        // position of 1.
        String[] statuses = getResources().getStringArray(R.array.a_3_2);
        for (int i = 0; i < statuses.length; i++)
        {
            // INSERT OR IGNORE skips any Son that already exists, so running onCreate again does
            // not fail on the primary key. A changed string for an existing Son is not written
            // over.
            database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
        }
    }

    /** Reads the saved position, or null if none was saved. */
    public void loadSavedPosition()
    {
        sonId = preferences.getString("Jno_Second", null);
    }

    /** Saves the current position, so the screen opens on it next time. */
    public void savePosition()
    {
        editor = preferences.edit();
        // The position is stored as a string, so onCreate parses it back with Integer.parseInt;
        // for example, position 7 is saved as "7".
        editor.putString("Jno_Second", ""+position);
        editor.commit();
    }

    /** Shows the status whose Son is the current position. */
    public void showStatus()
    {
        // The position is passed as text: "3" selects the row with Son 3.
        cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+position});
        cursor.moveToFirst();
        // Column 1 is Status, because the table is (Son, Status) and SELECT * keeps that order.
        shayariText.setText(cursor.getString(1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences must be set before loadSavedPosition and savePosition use them.
        preferences=getSharedPreferences(prefsName,Context.MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        // The interstitial is requested once here, and the click handlers show it only if it has
        // finished loading by then.
        interstitialAd = new InterstitialAd(A_3_2_16120.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

        back = findViewById(R.id.btn_back);
        back.bringToFront();
        back.setOnClickListener(this);

        next = findViewById(R.id.btn_next);
        next.bringToFront();
        next.setOnClickListener(this);

        share = findViewById(R.id.btn_share);
        share.bringToFront();
        share.setOnClickListener(this);

        whatsapp = findViewById(R.id.btn_wp);
        whatsapp.bringToFront();
        whatsapp.setOnClickListener(this);

        copy = findViewById(R.id.btn_copy);
        copy.bringToFront();
        copy.setOnClickListener(this);

        shayariText = findViewById(R.id.main_SS);
        titleLabel = findViewById(R.id.title_lable);

        lockPortrait();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Order matters here: the table must exist before insertStatuses, and the rows must be in
        // before any cursor reads column 1.
        openDatabase();

        insertStatuses();

        loadSavedPosition();

        if ((preferences.getString("Jno_Second", null) != null))
        {
            // For example, a saved "7" gives position 7, and the query below fetches Son 7.
            position = Integer.parseInt("" + sonId);

            cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='" + position + "'", null);
            cursor.moveToFirst();

        }else{
            // With no saved value, position stays at its initial 1 and the first row of the full
            // table is shown.
            loadCursor();
        }
        // Both branches leave the cursor on the row to show.
        shayariText.setText(cursor.getString(1));
        titleLabel.setText(getResources().getString(R.string.a_3_2));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 saves only on the first press, not on key auto-repeat. The super
        // call then handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Back and next only move position here; the shared showStatus call at the end displays
        // the new row.
        if(v.getId()==R.id.btn_back){
            loadCursor();
            // wrap around to the last entry when going back from the first one
            if(position==1){
                // For example, with 20 rows, back from 1 goes to 20.
                position=cursor.getCount();
            }else{
                position=position-1;
            }
        } else if(v.getId()==R.id.btn_next){
            loadCursor();
            int maxPosition=cursor.getCount();
            // For example, with 20 rows, next from 20 gives 21, which exceeds the count, so
            // position wraps to 1.
            position++;
            if(maxPosition<position){
                position=1;
            }
        }else if(v.getId()==R.id.btn_share){
            // Only share saves the position; the other two actions do not.
            savePosition();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The text is the store link built from the package name, then a blank line, then the
            // shown status.
            intent.putExtra(Intent.EXTRA_TEXT, playStoreUrl+getApplicationContext().getPackageName()+"\n\n"+shayariText.getText());
            startActivity(Intent.createChooser(intent,"Share With Social Media"));
            // Returning skips showStatus, since position did not change.
            return;
        }else if(v.getId()==R.id.btn_wp){
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Limits the send to one app's package, while still going through the chooser.
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, playStoreUrl+getApplicationContext().getPackageName()+"\n\n"+shayariText.getText());
            startActivity(Intent.createChooser(intent,"Share With Social Media"));
            return;
        }else if(v.getId()==R.id.btn_copy){
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboardManager.setText(playStoreUrl+getApplicationContext().getPackageName()+"\n\n"+shayariText.getText());
            Toast.makeText(getApplicationContext(),"कॉपी हो गए",2000).show();
            return;
        }else{
            // Any other view id does nothing.
            return;
        }
        // Only back and next reach this line.
        showStatus();
    }

}
