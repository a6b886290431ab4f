/*
 * Home screen that shows native and banner ads; both the gamezope panel and the start button open
 * ThirdActivity. Pressing back does not leave the screen. Instead it shows a loading dialog and
 * requests a Facebook interstitial. On error it falls back to a Google interstitial when
 * VitoriaAds.live is "1", or else to a StartApp ad. Each path that finishes the ad flow opens
 * LastActivity, and the loading field is shared by callbacks that run later.
 */
package com.galtator.sidhuplaythaijai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

public class MainActivity extends AppCompatActivity {

    LinearLayout gamezope;
    Button start;

    /**
     * Dialog shown while an interstitial loads. It is null until the first back press, and each
     * callback checks it before dismissing.
     */
    ProgressDialog loading = null;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Exceptions from the ad setup are swallowed so that the button wiring below still runs.
        try {
            FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
            LinearLayout ad_view = findViewById(R.id.ad_view);
            RelativeLayout startAppMrec = findViewById(R.id.startAppMrec);
            FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            RelativeLayout startAppCover = findViewById(R.id.startAppCover);

            new BigNative(MainActivity.this, ad_view, fl_adplaceholder, startAppMrec);
            new BannerAds(MainActivity.this, bannerContainer, adViewContainer, startAppCover);
        } catch (Exception e) {

        }


        gamezope = findViewById(R.id.gamezope);
        start = findViewById(R.id.start);

        gamezope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ThirdActivity.class));
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ThirdActivity.class));

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook interstitial so it does not outlive the activity.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {


        facebookload();

    }


    public void facebookload() {


        // Shows an indeterminate spinner with an empty title. It stays up until one of the ad
        // callbacks dismisses it.
        loading = ProgressDialog.show(this, "", "Loading...", true);

        // Destroys any interstitial left from an earlier back press before the field is replaced,
        // so only one Facebook ad is held at a time.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(getApplicationContext(), VitoriaAds.fbinter);
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback

            }

            // Runs after the user closes a shown ad. After a successful Facebook load, this is the
            // only exit to LastActivity.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                if (loading != null) {

                    loading.dismiss();

                }

                startActivity(new Intent(MainActivity.this, LastActivity.class));

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("sadfasdfasf", "onError: --------------"+adError.getErrorMessage() );

                // Putting the constant first in equals avoids a NullPointerException when live is
                // null. Any other value, null included, skips Google and goes straight to
                // StartApp.
                if ("1".equals(VitoriaAds.live))
                {
                    googleAds();
                }else {

                    if (loading != null) {

                        loading.dismiss();

                    }

                    StartAppAd.showAd(MainActivity.this);

                    startActivity(new Intent(MainActivity.this, LastActivity.class));

                }

            }

            // Shows the ad as soon as it loads but leaves the loading dialog up. The dialog is
            // closed later in onInterstitialDismissed.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                interstitialAd.show();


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

        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();


        scheduleInterstitialShow();
    }

    /**
     * Posts a one-off check 100 ms later on the calling thread's looper. It shows the ad only if
     * the ad has already loaded and is not invalidated; otherwise it does nothing.
     */
    public final void scheduleInterstitialShow() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null
                        && interstitialAd.isAdLoaded()
                        && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                }
            }
        }, 100);
    }


    /**
     * Fallback loader that builds a new Google interstitial on each call. It dismisses the dialog
     * once the ad loads or fails. A close sends the user to LastActivity, and a failure does too
     * after a StartApp ad.
     */
    void googleAds() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(VitoriaAds.ginter);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {

                if (loading != null) {

                    loading.dismiss();

                }

                mInterstitialAd.show();

            }

            public void onAdFailedToLoad(int errorCode) {
                if (loading != null) {

                    loading.dismiss();

                }
                StartAppAd.showAd(MainActivity.this);

                startActivity(new Intent(MainActivity.this, LastActivity.class));

            }

            public void onAdOpened() {

            }

            public void onAdLeftApplication() {

            }

            // Exit of the Google path once a shown ad is closed.
            public void onAdClosed() {


                startActivity(new Intent(MainActivity.this, LastActivity.class));

            }

            @Override
            public void onAdClicked() {

            }
        });
    }
}
