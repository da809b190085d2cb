/*
 * Shows the category menu and opens one of seven content screens per button through this
 * activity's onClick. Five buttons first show the interstitial loaded in onCreate if it is ready,
 * while love and hindi go straight to their screen. Unlike MainActivity, nothing waits for the ad
 * to close: startActivity runs in the same click whether or not the ad was shown.
 */
package com.welmedor.attitudestatus2020;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Main_Menu extends AppCompatActivity implements View.OnClickListener {

    Button dardButton;
    Button loveButton;
    Button hindiButton;
    Button attitudeButton;
    Button whatsappButton;
    Button newButton;
    Button bestButton;


    String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

    private InterstitialAd interstitialAd;
    private static final String LOG_TAG = "Check Ads";

    /**
     * Each recognised button sets intent and falls through to one startActivity. Unknown IDs
     * return, which keeps intent assigned on every path to that call.
     */
    @Override
    public void onClick(View v) {

        Intent intent;

        if (v.getId() == R.id.btn_dard) {

            // If the load from onCreate has not finished, this only writes a debug log and
            // navigation goes ahead without an ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent = new Intent(this, Dard_Data.class);
        } else if (v.getId() == R.id.btn_love) {
            // Love and hindi skip the interstitial entirely.
            intent = new Intent(this, Love_Data.class);

        } else if (v.getId() == R.id.btn_hindi) {
            intent = new Intent(this, Hindi_Shayari_Data.class);
        } else if (v.getId() == R.id.btn_attitude) {

            // Attitude, whatsapp, new and best repeat the same ad-then-navigate step as dard.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent = new Intent(this, Attitude_Status_Data.class);
        } else if (v.getId() == R.id.btn_whatsapp) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent = new Intent(this, Wp_Status_Data.class);
        } else if (v.getId() == R.id.btn_new) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent = new Intent(this, New_Status_Data.class);
        } else if (v.getId() == R.id.btn_best) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent = new Intent(this, Best_Status_Data.class);
        } else {
            return;
        }

        startActivity(intent);

    }

    /**
     * The interstitial is created and its load started before any button gets this listener, so
     * onClick never reads a null field. Clicks made before the load ends find isLoaded false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);


        // Each button registers this activity as its listener, and onClick routes by the view ID
        // looked up here.
        dardButton = findViewById(R.id.btn_dard);
        dardButton.setOnClickListener(this);

        loveButton = findViewById(R.id.btn_love);
        loveButton.setOnClickListener(this);

        hindiButton = findViewById(R.id.btn_hindi);
        hindiButton.setOnClickListener(this);

        attitudeButton = findViewById(R.id.btn_attitude);
        attitudeButton.setOnClickListener(this);

        whatsappButton = findViewById(R.id.btn_whatsapp);
        whatsappButton.setOnClickListener(this);

        newButton = findViewById(R.id.btn_new);
        newButton.setOnClickListener(this);

        bestButton = findViewById(R.id.btn_best);
        bestButton.setOnClickListener(this);

    }

}
