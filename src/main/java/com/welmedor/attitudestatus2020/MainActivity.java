/*
 * Runs the home screen. onCreate fills a grid of nine store listings, starts a native ad load and
 * an interstitial load, and wires six buttons to this activity's onClick. A grid tap opens a store
 * page chosen by its position. The start and new-app buttons go through the interstitial: the menu
 * opens at once when no ad is ready, or from onAdClosed after a shown ad is dismissed. The current
 * native ad is shared state. Each newly loaded ad destroys the previous one before it takes the
 * field, and onDestroy releases the last one.
 */
package com.welmedor.attitudestatus2020;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * The activity is itself the click listener for all six buttons, so onClick tells them apart by
 * view ID.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    Button startButton;
    Button newAppButton;
    Button rateUsButton;
    Button moreAppButton;
    Button shareButton;
    Button exitButton;



    AlertDialog.Builder dialogBuilder;

    /**
     * The share text and the rate-us web fallback both append this app's package name to this
     * prefix.
     */
    String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

    /**
     * There is one store listing per grid cell, and onItemClick picks them by positions 0 to 8 in
     * this declaration order.
     */
    String beststatusUrl =  "https://play.google.com/store/apps/details?id=example.apps.beststatus2020";
    String whatsBestStatusUrl =  "https://play.google.com/store/apps/details?id=example.apps.bestwhatsstatus2020";
    String dardStatusUrl =  "https://play.google.com/store/apps/details?id=example.apps.dardstatusinhindi";
    String twoLineShayariUrl =  "https://play.google.com/store/apps/details?id=example.apps.twolineshayari";
    String dostiStatusUrl =  "https://play.google.com/store/apps/details?id=example.apps.dostistatus";
    String girlsAttitudeUrl =  "https://play.google.com/store/apps/details?id=example.apps.girlsattitude";
    String sadSmsUrl =  "https://play.google.com/store/apps/details?id=example.apps.sadsms";
    String yaadShayariUrl =  "https://play.google.com/store/apps/details?id=example.apps.yaadshayarihindi";
    String bestLoveStatusUrl =  "https://play.google.com/store/apps/details?id=example.apps.bestlovestatusinhindi";


    private GridView gridView;
    /**
     * These are parallel lists handed to GridviewAdapter: name i pairs with image i, so both must
     * keep the same length and order.
     */
    private ArrayList<String> listAppName;
    private ArrayList<Integer> listAppImage;
    private GridviewAdapter mAdapter;

    /**
     * It is created in onCreate before any button gets its listener, so onClick never reads it as
     * null.
     */
    private InterstitialAd interstitialAd;
    private static final String LOG_TAG = "Check Ads";

    /**
     * Holds the native ad now on screen, so it can be destroyed when a newer ad replaces it or the
     * activity is destroyed.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * Registers each asset view of the inflated layout with the ad view by ID, then fills those
     * views from the ad. The casts below rely on ad_unified using a TextView, Button, ImageView
     * and RatingBar at those IDs; any other widget type there throws ClassCastException.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));



        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are filled without a null check, unlike the optional assets that
        // follow.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing optional asset becomes INVISIBLE, which keeps its space so the rest of the
        // layout does not shift; only the icon below uses GONE and gives its space up.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating arrives as a Double and floatValue narrows it for RatingBar, so 4.5 becomes
        // 4.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        nativeAd.getVideoController();
    }

    /**
     * Requests one native ad for the ad_native unit, and the result arrives later on the loaded
     * listener, which swaps it into fl_adplaceholder. A failed load reaches only the empty
     * onAdFailedToLoad, so the placeholder keeps what it already held.
     */
    private void loadNativeAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ad_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                // Release the previously shown ad before replacing it
                if (MainActivity.this.nativeAd != null) {
                    MainActivity.this.nativeAd.destroy();
                }
                MainActivity.this.nativeAd = nativeAd;

                FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);

                // The view is inflated with no parent, so only the addView call below attaches it.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);

                // It is filled before it is attached, so the placeholder never shows an empty ad
                // layout.
                populateNativeAdView(nativeAd, adView);

                // Clearing first keeps a single ad view in the placeholder when a later load
                // replaces the current one.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the name and image lists for the grid; onCreate calls it before the adapter is
     * created. Each list has nine entries, matching the nine URL fields and positions 0 to 8 in
     * onItemClick. Adding an app therefore needs a name, an image, a URL field and a branch.
     */
    public void populateAppLists()
    {

        listAppName=new ArrayList<String>();
        listAppName.add("Best Status 2021");
        listAppName.add("Best Whats Status");
        listAppName.add("Dard Status In Hindi");
        listAppName.add("Two Line Shayari");
        listAppName.add("Dosti Status");
        listAppName.add("Girls Attitude");
        listAppName.add("Sad SMS");
        listAppName.add("Yaad Shayari Hindi");
        listAppName.add("Best Love Status");


        listAppImage=new ArrayList<Integer>();
        listAppImage.add(R.drawable.gimg1);
        listAppImage.add(R.drawable.gimg2);
        listAppImage.add(R.drawable.gimg3);
        listAppImage.add(R.drawable.gimg4);
        listAppImage.add(R.drawable.gimg5);
        listAppImage.add(R.drawable.gimg6);
        listAppImage.add(R.drawable.gimg7);
        listAppImage.add(R.drawable.gimg8);
        listAppImage.add(R.drawable.gimg9);




    }

    /**
     * Dispatches by view ID. Branches that build an intent fall through to the single
     * startActivity at the end, and the others return early. This also keeps intent definitely
     * assigned on every path that reaches that call.
     */
    @Override
    public void onClick(View v) {

        Intent intent;

        if(v.getId()==R.id.btn_start){

            // isLoaded stays false until the asynchronous load started in onCreate completes, so
            // an early tap only logs and goes straight to the menu.
            if (interstitialAd.isLoaded()) {
                // The menu opens when the ad is closed (onAdClosed below), not on top of it.
                interstitialAd.show();
                return;
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent = new Intent(this, Main_Menu.class);
        } else if(v.getId()==R.id.btn_newapp){
            // Takes the same route as btn_start: both buttons end in Main_Menu, passing through
            // the ad when one is ready.
            if (interstitialAd.isLoaded()) {
                // The menu opens when the ad is closed (onAdClosed below), not on top of it.
                interstitialAd.show();
                return;
            } else {
                Log.d(LOG_TAG, "Interstitial ad Faild");
            }

            intent = new Intent(this, Main_Menu.class);
        }else if(v.getId()==R.id.btn_rateus){
            // The market: URI needs a store app to handle it, and without one
            // ActivityNotFoundException leads to the web URL below.
            String packageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            }
            catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(playStoreUrlPrefix + packageName)));
            }
            // Returns because the store page was already opened above, and there is no intent for
            // the shared startActivity.
            return;
        }else if(v.getId()==R.id.btn_moreapp){
            // Opens the developer's store page in whichever app handles that web link.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=exampledeveloper"));
        }else if(v.getId()==R.id.btn_share){
            // Builds a plain-text share: the greeting, two newlines, then the store prefix plus
            // this app's package name. For a package com.welmedor.attitudestatus2020, the text
            // ends with the prefix followed by com.welmedor.attitudestatus2020.
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "*Hi,Check out this awesome App," +
                    "available at Google Play Store for FREE* \n\n" + playStoreUrlPrefix + getApplicationContext().getPackageName());
            intent.setType("text/plain");
        }else if(v.getId()==R.id.btn_exit){
            // Asks for confirmation. Yes finishes this activity, and No has a null listener, so it
            // only dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Exit Application")
                    .setMessage("Are you sure you want to Exit this Application?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            finish();
                        }

                    })    .setNegativeButton("No", null)
                    .show();
            // The dialog handles its own outcome, so there is no intent to start.
            return;
        }else {
            // Clicks from any other view are ignored.
            return;
        }

        startActivity(intent);
    }

    /**
     * Order matters here. The content view must be set before any findViewById, and the
     * interstitial is created before the buttons get this listener, so onClick can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, and the native and interstitial loads below start
        // without waiting for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        populateAppLists();

        // The lists must already be populated, because the adapter receives them here.
        mAdapter=new GridviewAdapter(this, listAppName, listAppImage);

        gridView=findViewById(R.id.gridView1);

        gridView.setAdapter(mAdapter);


        // Maps a tapped cell to its store URL by position; a position outside 0 to 8 does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent2;

                if(position==0) {

                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(beststatusUrl));
                    startActivity(intent2);
                }
                else if(position==1) {
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(whatsBestStatusUrl));
                    startActivity(intent2);

                }else if(position==2) {
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(dardStatusUrl));
                    startActivity(intent2);

                }
                else if(position==3) {
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(twoLineShayariUrl));
                    startActivity(intent2);

                }else if(position==4) {
                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(dostiStatusUrl));
                    startActivity(intent2);

                }
                else if(position==5) {

                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(girlsAttitudeUrl));
                    startActivity(intent2);
                }
                else if(position==6) {

                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(sadSmsUrl));
                    startActivity(intent2);
                }
                else if(position==7) {

                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(yaadShayariUrl));
                    startActivity(intent2);

                }else if(position==8) {

                    intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(bestLoveStatusUrl));
                    startActivity(intent2);

                }



            }
        });


        // Starts the asynchronous native load; the ad view appears only once
        // onUnifiedNativeAdLoaded runs.
        loadNativeAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        // The listener is set before loadAd, so the close callback is in place whenever a button
        // shows the ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Only btn_start and btn_newapp show this ad, and both lead to the menu.
                startActivity(new Intent(MainActivity.this, Main_Menu.class));
            }
        });
        // The request is built once and used for a single load of this interstitial.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(adRequest);

        dialogBuilder=new AlertDialog.Builder(this);

        startButton=findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);

        newAppButton=findViewById(R.id.btn_newapp);
        newAppButton.setOnClickListener(this);

        rateUsButton=findViewById(R.id.btn_rateus);
        rateUsButton.setOnClickListener(this);

        moreAppButton=findViewById(R.id.btn_moreapp);
        moreAppButton.setOnClickListener(this);

        shareButton=findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);

        exitButton=findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(this);


    }

    /**
     * Releases the last native ad before teardown; ads replaced earlier were already destroyed in
     * the load listener.
     */
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad is released before super.onDestroy, while the activity is still fully set up.
        super.onDestroy();
    }

}
