/*
 * Lists six numbered screens and opens one per button. Buttons 1, 4, 5 and 6 first show the
 * interstitial if it has loaded, while 2 and 3 open their screen directly. The interstitial is
 * created in onCreate before the listeners are attached, and startActivity follows show() in the
 * same click rather than after the ad closes.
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

public class Wp_Status_Data extends AppCompatActivity implements View.OnClickListener {
    Button wpStatusButton1;
    Button wpStatusButton2;
    Button wpStatusButton3;
    Button wpStatusButton4;
    Button wpStatusButton5;
    Button wpStatusButton6;

    String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

    private InterstitialAd interstitialAd;
    private static final String LOG_TAG = "Check Ads";

    @Override
    public void onClick(View v)
    {
        // Every matched branch assigns intent before the shared startActivity at the end;
        // unmatched IDs return first.
        Intent intent;

        if(v.getId()==R.id.btn_1)
        {

            // While the ad is still loading this only logs, and the screen below opens anyway.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent=new Intent(this, A_5_1_16120.class);

        }else if(v.getId()==R.id.btn_2)
        {

            // Buttons 2 and 3 never show the ad.
            intent=new Intent(this, A_5_2_16120.class);


        }else if(v.getId()==R.id.btn_3)
        {

            intent=new Intent(this, A_5_3_16120.class);

        }else if(v.getId()==R.id.btn_4)
        {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent=new Intent(this, A_5_4_16120.class);

        }else if(v.getId()==R.id.btn_5)
        {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent=new Intent(this, A_5_5_16120.class);

        }else if(v.getId()==R.id.btn_6)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent=new Intent(this, A_5_6_16120.class);

        }else{
            // Clicks from views other than the six buttons are ignored.
            return;
        }

        startActivity(intent);
    }

    /**
     * Loads the interstitial before wiring the buttons, so onClick finds the field set. The btn_1
     * to btn_6 IDs are resolved in the wp_status_data layout set just above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_status_data);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);

        // The six buttons share this activity as their listener, so onClick separates them by ID
        // alone.
        wpStatusButton1=findViewById(R.id.btn_1);
        wpStatusButton1.setOnClickListener(this);

        wpStatusButton2=findViewById(R.id.btn_2);
        wpStatusButton2.setOnClickListener(this);

        wpStatusButton3=findViewById(R.id.btn_3);
        wpStatusButton3.setOnClickListener(this);

        wpStatusButton4=findViewById(R.id.btn_4);
        wpStatusButton4.setOnClickListener(this);

        wpStatusButton5=findViewById(R.id.btn_5);
        wpStatusButton5.setOnClickListener(this);

        wpStatusButton6=findViewById(R.id.btn_6);
        wpStatusButton6.setOnClickListener(this);

    }
}
