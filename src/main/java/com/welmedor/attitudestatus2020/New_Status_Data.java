/*
 * Lists six numbered screens and opens one per button. Buttons 1, 2, 5 and 6 first show the
 * interstitial if it has loaded, while 3 and 4 open their screen directly. The interstitial is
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

public class New_Status_Data extends AppCompatActivity implements View.OnClickListener {
    Button newStatusButton1;
    Button newStatusButton2;
    Button newStatusButton3;
    Button newStatusButton4;
    Button newStatusButton5;
    Button newStatusButton6;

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

            intent=new Intent(this, A_6_1_16120.class);

        }else if(v.getId()==R.id.btn_2)
        {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent=new Intent(this, A_6_2_16120.class);


        }else if(v.getId()==R.id.btn_3)
        {

            // Buttons 3 and 4 never show the ad.
            intent=new Intent(this, A_6_3_16120.class);

        }else if(v.getId()==R.id.btn_4)
        {

            intent=new Intent(this, A_6_4_16120.class);

        }else if(v.getId()==R.id.btn_5)
        {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent=new Intent(this, A_6_5_16120.class);

        }else if(v.getId()==R.id.btn_6)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent=new Intent(this, A_6_6_16120.class);

        }else{
            // Clicks from views other than the six buttons are ignored.
            return;
        }

        startActivity(intent);
    }

    /**
     * Loads the interstitial before wiring the buttons, so onClick finds the field set. The btn_1
     * to btn_6 IDs are resolved in the new_status_data layout set just above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_status_data);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);

        // The six buttons share this activity as their listener, so onClick separates them by ID
        // alone.
        newStatusButton1=findViewById(R.id.btn_1);
        newStatusButton1.setOnClickListener(this);

        newStatusButton2=findViewById(R.id.btn_2);
        newStatusButton2.setOnClickListener(this);

        newStatusButton3=findViewById(R.id.btn_3);
        newStatusButton3.setOnClickListener(this);

        newStatusButton4=findViewById(R.id.btn_4);
        newStatusButton4.setOnClickListener(this);

        newStatusButton5=findViewById(R.id.btn_5);
        newStatusButton5.setOnClickListener(this);

        newStatusButton6=findViewById(R.id.btn_6);
        newStatusButton6.setOnClickListener(this);

    }
}
