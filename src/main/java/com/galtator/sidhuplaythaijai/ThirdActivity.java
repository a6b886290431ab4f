/*
 * Presents seven buttons, each storing an index 0 to 6 in the static position field and then
 * opening FourthActivity. Buttons 1, 4 and 7 first run an interstitial chain under a progress
 * dialog: a Facebook ad, then a Google ad when that fails and VitoriaAds.live is "1", otherwise a
 * StartApp ad. FourthActivity opens when the shown ad closes or the chain fails. The other four
 * buttons open it at once. Native and banner ad loaders are built on create.
 */
package com.galtator.sidhuplaythaijai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.galtator.sidhuplaythaijai.ads.fbBanner.BannerAds;
import com.galtator.sidhuplaythaijai.ads.fbNative.BigNative;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ThirdActivity extends AppCompatActivity {

    /**
     * Public and static, and no intent built here carries extras, so the pressed button's index
     * travels only through this field.
     */
    public static  int position = 0;
    public InterstitialAd interstitialAd ;
    public InterstitialAd fbInterstitial ;
    /**
     * Dialog from the latest facebookload; the callback that ends the ad chain dismisses it.
     */
    ProgressDialog loading = null;
    Context context;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Set by every button, but only the direct-start buttons launch it; the ad callbacks build
     * their own intent.
     */
    Intent intent;


    /**
     * Index 0; FourthActivity opens only after the interstitial chain.
     */
    public void btn1() {
        position = 0;
        intent  = new Intent(ThirdActivity.this, FourthActivity.class);
        facebookload();

    }


    /**
     * Index 1; opens FourthActivity at once with no ad.
     */
    public void btn2() {
        position = 1;
        intent  = new Intent(ThirdActivity.this, FourthActivity.class);
        startActivity(intent);

    }

    public void btn3() {
        position = 2;
        intent  = new Intent(ThirdActivity.this, FourthActivity.class);
        startActivity(intent);

    }


    /**
     * Index 3; goes through the interstitial chain like btn1.
     */
    public void btn4() {
        position = 3;
        intent  = new Intent(ThirdActivity.this, FourthActivity.class);
        facebookload();

    }


    public void btn5() {
        position = 4;
        intent  = new Intent(ThirdActivity.this, FourthActivity.class);
        startActivity(intent);

    }


    public void btn6() {
        position = 5;
        intent  = new Intent(ThirdActivity.this, FourthActivity.class);
        startActivity(intent);

    }


    /**
     * Index 6; also goes through the interstitial chain.
     */
    public void btn7() {
        position = 6;
        intent  = new Intent(ThirdActivity.this, FourthActivity.class);
        facebookload();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        // Any exception while finding the ad containers or building the ad loaders is dropped, so
        // the buttons below are still wired.
        try {



            FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
            LinearLayout ad_view = findViewById(R.id.ad_view);
            RelativeLayout startAppMrec = findViewById(R.id.startAppMrec);

            FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            RelativeLayout startAppCover = findViewById(R.id.startAppCover);

            // Neither loader is kept in a field; each receives this activity and its three
            // containers.
            new BigNative(ThirdActivity.this, ad_view, fl_adplaceholder, startAppMrec);
            new BannerAds(ThirdActivity.this, bannerContainer, adViewContainer, startAppCover);

        }catch (Exception e){

        }


        LinearLayout btn1 = findViewById(R.id.btn1);
        LinearLayout btn2 = findViewById(R.id.btn2);
        LinearLayout btn3 = findViewById(R.id.btn3);
        LinearLayout btn4 = findViewById(R.id.btn4);
        LinearLayout btn5 = findViewById(R.id.btn5);
        LinearLayout btn6 = findViewById(R.id.btn6);
        LinearLayout btn7 = findViewById(R.id.btn7);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn1();
            }
        });




        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn2();

            }
        });



        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn3();

            }
        });



        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn4();

            }
        });



        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn5();

            }
        });



        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn6();

            }
        });



        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn7();

            }
        });






    }




    @Override
    protected void onDestroy() {
        // Releases the last interstitial built by facebookload.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows a blocking progress dialog until an ad callback dismisses it. Each call creates a new
     * interstitial and destroys the one before it. FourthActivity opens only after the ad is
     * dismissed, or through the error fallbacks.
     */
    public void facebookload() {

         loading = ProgressDialog.show(this, "", "Loading...", true);
        // Each press replaces the field, so the previous ad is destroyed before the new one is
        // built.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        fbInterstitial = new InterstitialAd(getApplicationContext(), VitoriaAds.fbinter);

        // Set listeners for the Interstitial Ad

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback





            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                if(loading != null){
                    loading.dismiss();
                }

                Intent intent  = new Intent(ThirdActivity.this, FourthActivity.class);
                 startActivity(intent);



            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Log.e("sadfasdfasf", "onError: --------------"+adError.getErrorMessage() );
                // "1".equals also accepts a null live value. In the Google branch the dialog stays
                // up until a Google callback dismisses it.
                if("1".equals(VitoriaAds.live)){

                    googleAds();

                }else {
                    if(loading != null){
                        loading.dismiss();
                    }
                    // Dialog is dismissed first, then the StartApp ad is shown and FourthActivity
                    // opens right after it.
                    StartAppAd.showAd(ThirdActivity.this);
                    Intent intent  = new Intent(ThirdActivity.this, FourthActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                fbInterstitial.show();



            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback


            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }

        };

        fbInterstitial.setAdListener(interstitialAdListener);
        fbInterstitial.loadAd();
        showAfterDelay();
    }

    /**
     * After 100 ms, shows the ad only if it is loaded and not invalidated.
     */
    public final void showAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded() == true && fbInterstitial.isAdInvalidated() == false) {
                    fbInterstitial.show();
                }
            }
        }, 100);
    }


    void googleAds(){
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        mInterstitialAd.setAdUnitId(VitoriaAds.ginter);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The dialog goes when the ad loads, so onAdClosed only has to open
                // FourthActivity.
                if(loading != null){
                    loading.dismiss();
                }
                mInterstitialAd.show();



            }

            @Override
            public void onAdFailedToLoad(int i) {
                if(loading != null){
                    loading.dismiss();
                }


                // StartApp ad is the last fallback; FourthActivity opens straight after it.
                StartAppAd.showAd(ThirdActivity.this);


                Intent intent  = new Intent(ThirdActivity.this, FourthActivity.class);
                startActivity(intent);

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Opens FourthActivity once the Google ad closes.
                Intent intent  = new Intent(ThirdActivity.this, FourthActivity.class);
                startActivity(intent);

            }
        });

    }





}
