/*
 * Presents six buttons, each opening its own activity, with an interstitial ad shown first on
 * buttons 1, 2, 4 and 6. onCreate creates a single interstitial, requests it, and registers this
 * activity as the shared click listener. onClick picks a branch by view id. On the ad branches it
 * calls show only when isLoaded is true, otherwise logs, and in both cases then starts the target.
 * Buttons 3 and 5 go straight to their targets.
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

public class Best_Status_Data extends AppCompatActivity implements View.OnClickListener{

    Button button1, button2, button3, button4, button5, button6;

    String storeUrl="https://play.google.com/store/apps/details?id=";

    /**
     * One ad instance per activity, loaded only in onCreate and reused by every ad branch of
     * onClick.
     */
    private InterstitialAd interstitialAd;
    private static final String LOG_TAG = "Check Ads";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.best_status_data);
        interstitialAd=new InterstitialAd(this);


        // The ad unit id must be set before loadAd, so it is taken from the string resource first.
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // Loading runs in the background after loadAd returns, which is why onClick checks
        // isLoaded rather than assuming the ad is ready.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);


        // All six buttons route to onClick; the branch chosen depends only on the view id, not on
        // which field holds the button.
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
        // Button 1 tries the ad, then opens A_7_1_16120 whether or not the ad was shown.
        if (view.getId() == R.id.btn_1) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // Only a debug log records a missing ad; the tap still navigates below.
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Best_Status_Data.this, A_7_1_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_2) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Best_Status_Data.this, A_7_2_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_3) {
            // Button 3 has no ad step.
            intent = new Intent(Best_Status_Data.this, A_7_3_16120.class);
            startActivity(intent);
        }
        else if  (view.getId() == R.id.btn_4) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Best_Status_Data.this, A_7_4_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_5) {
            // Button 5 also opens its target directly, without the ad check.
            intent = new Intent(Best_Status_Data.this, A_7_5_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_6) {
            // Button 6 follows the ad-then-navigate order of buttons 1, 2 and 4.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Best_Status_Data.this, A_7_6_16120.class);
            startActivity(intent);
        }

    }
}
