/*
 * Lays out six buttons that each launch a separate activity, putting an interstitial ad before the
 * launch for buttons 1, 2, 3 and 6. onCreate makes and loads the interstitial, then finds each
 * button and hands it this activity as listener. onClick compares the view id with each button id
 * in turn. An ad branch shows the ad only if it has finished loading, otherwise it writes a debug
 * log. Either way that branch then starts its target, while buttons 4 and 5 start theirs without
 * touching the ad.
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

public class Dard_Data extends AppCompatActivity implements View.OnClickListener {

    Button button1, button2, button3, button4, button5, button6;

    String storeUrl="https://play.google.com/store/apps/details?id=";

    /**
     * Holds the interstitial loaded in onCreate; the ad branches share it, and nothing here loads
     * another after it is shown.
     */
    private InterstitialAd interstitialAd;
    private static final String LOG_TAG = "Check Ads";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dard_data);
        interstitialAd=new InterstitialAd(this);
        // Unit id first, then the request, then loadAd: loading needs the id already set on the
        // ad.
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // The request names one test device; the load finishes later, so early taps may find
        // isLoaded false.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);

        // Every button points to the same onClick, which tells them apart by id.
        button1 = findViewById(R.id.btn_1);
        button1.setOnClickListener(this);

        button2 = findViewById(R.id.btn_2);
        button2.setOnClickListener(this);

        button3 = findViewById(R.id.btn_3);
        button3.setOnClickListener(this);

        button4 = findViewById(R.id.btn_4);
        button4.setOnClickListener(this);

        button5 = findViewById(R.id.btn_5);
        button5.setOnClickListener(this);

        button6 = findViewById(R.id.btn_6);
        button6.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Button 1 checks the ad first, then opens A_1_1_13120 regardless of the outcome.
        if (view.getId() == R.id.btn_1) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // A not-yet-loaded ad only produces this log; navigation is not held back.
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Dard_Data.this, A_1_1_13120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_2) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Dard_Data.this, A_1_2_13120.class);
            startActivity(intent);
        }
        else if  (view.getId() == R.id.btn_3) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Dard_Data.this, A_1_3_13120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_4) {
            // Buttons 4 and 5 open their targets with no ad.
            intent = new Intent(Dard_Data.this, A_1_4_13120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_5) {
            intent = new Intent(Dard_Data.this, A_1_5_13120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_6) {
            // Button 6 returns to the ad-then-open pattern used by buttons 1 to 3.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Dard_Data.this, A_1_6_13120.class);
            startActivity(intent);
        }
    }
}
