/*
 * Shows six buttons, each opening its own activity, and puts an interstitial ad in front of the
 * launch for buttons 1, 3, 4 and 6. onCreate creates and loads one interstitial, then registers
 * this activity as click listener for every button. onClick matches the tapped view id against the
 * button ids. On the ad branches it shows the ad when loaded or logs a debug line, then starts the
 * target activity. Buttons 2 and 5 open their targets directly.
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

public class Love_Data extends AppCompatActivity implements View.OnClickListener {

    Button button1, button2, button3, button4, button5, button6;

    String storeUrl="https://play.google.com/store/apps/details?id=";

    /**
     * The interstitial shared by all ad branches; it is loaded once in onCreate and this class
     * never reloads it.
     */
    private InterstitialAd interstitialAd;
    private static final String LOG_TAG = "Check Ads";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_data);
        interstitialAd=new InterstitialAd(this);


        // The ad unit id comes from a string resource and is set before loadAd, which requires it.
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // loadAd works in the background, so a tap right after the screen opens may find the ad
        // not yet loaded.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);


        // Each button hands taps to onClick, which picks the action by view id alone.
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
        // Button 1 shows the ad if ready, then opens A_2_1_16120 in either case.
        if (view.getId() == R.id.btn_1) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // The log is the only trace of a missing ad; the activity below still starts.
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Love_Data.this, A_2_1_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_2) {
            // Button 2 has no ad step.
            intent = new Intent(Love_Data.this, A_2_2_16120.class);
            startActivity(intent);
        }
        else if  (view.getId() == R.id.btn_3) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Love_Data.this, A_2_3_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_4) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Love_Data.this, A_2_4_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_5) {
            // Button 5 also opens its target without checking the ad.
            intent = new Intent(Love_Data.this, A_2_5_16120.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_6) {
            // Button 6 uses the same ad-then-open order as buttons 1, 3 and 4.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }
            intent = new Intent(Love_Data.this, A_2_6_16120.class);
            startActivity(intent);
        }
    }
}
