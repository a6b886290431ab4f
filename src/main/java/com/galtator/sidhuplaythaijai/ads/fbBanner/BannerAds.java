package com.galtator.sidhuplaythaijai.ads.fbBanner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;

/**
 * BannerAds class to handle Facebook banner ads with fallback to Google Banner or the fallback layout
 */
public class BannerAds {
    private AdView adView;
    private com.facebook.ads.AdView fbAdView;
    LinearLayout ll;
    Activity activity;
    FrameLayout glayout;
    RelativeLayout startAppBannerLayout;

    /**
     * Constructor to initialize BannerAds with activity and layout references
     * @param activity The activity context
     * @param ll The linear layout to show Facebook banner
     * @param glayout The frame layout to show Google banner
     * @param startAppBannerLayout The fallback layout
     */
    public BannerAds(Activity activity, LinearLayout ll, FrameLayout glayout, RelativeLayout startAppBannerLayout) {
        this.activity = activity;
        this.ll = ll;
        this.glayout = glayout;
        this.startAppBannerLayout = startAppBannerLayout;
        // If live is still null because the config has not arrived, equals throws and the catch
        // shows the fallback layout instead.
        try {
            // Check if ads are enabled via remote config
            if (VitoriaAds.live.equals("1")){
                // Try to load Facebook banner first
                loadFacebookBanner(activity,ll);
            }
            else {
                // If ads disabled, show the fallback layout
                this.startAppBannerLayout.setVisibility(View.VISIBLE);
                Fadein(startAppBannerLayout);
            }

        } catch (Exception e) {
            // Show the fallback layout if any error occurs
            this.startAppBannerLayout.setVisibility(View.VISIBLE);
            Fadein(startAppBannerLayout);

        }
    }


    /**
     * Load Facebook banner ad
     * @param activity The activity context
     * @param linearLayout The linear layout to add the banner to
     */
    public void loadFacebookBanner(Activity activity, LinearLayout linearLayout) {

        // fbbanner must already hold a value from the config fetch. The view is attached to the
        // layout only in onAdLoaded.
        fbAdView = new com.facebook.ads.AdView(activity, VitoriaAds.fbbanner, AdSize.BANNER_HEIGHT_50);
        // The container is shown before loading finishes. onError hides it again if the load
        // fails.
        linearLayout.setVisibility(View.VISIBLE);
        fbAdView.setAdListener(new FbBannerListener(activity,linearLayout));
        fbAdView.loadAd();
    }

    /**
     * Animate view fade in
     * @param view The view to animate
     */
    public static void Fadein(View view) {
        // Setting INVISIBLE first and VISIBLE after starting the animation makes the view fade
        // from alpha 0 to 1 over one second.
        view.setVisibility(View.INVISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(1000);

        view.startAnimation(fadeIn);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Setup and load Google Banner ad
     */
    private void googleBanner() {
        glayout.setVisibility(View.VISIBLE);
        // Each call creates and adds a new AdView to glayout. This runs once per Facebook error
        // callback.
        adView = new AdView(activity);
        adView.setAdUnitId(VitoriaAds.gbanner);
        glayout.addView(adView);
        loadBanner();
    }

    /**
     * Load Google Banner ad with proper size and listener
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // The adaptive size must be set on the AdView before loadAd is called.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Set AdListener
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Fade in Google banner when loaded
                Fadein(glayout);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Show the fallback layout if Google ad fails to load
                startAppBannerLayout.setVisibility(View.VISIBLE);

                Fadein(startAppBannerLayout);
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Get adaptive banner ad size based on screen width
     * @return The optimal AdSize for the banner
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Get device display metrics to calculate screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Convert screen width to density-independent pixels (dp)
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated. For example, 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive banner size with current orientation for the given width
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Facebook Banner Ad Listener
     */
    class FbBannerListener implements com.facebook.ads.AdListener {
        LinearLayout linearLayout;
        Activity activity;

        FbBannerListener(Activity activity, LinearLayout linearLayout){
            this.activity = activity;
            this.linearLayout = linearLayout;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Hide the empty Facebook container before falling back to glayout or the fallback
            // layout.
            linearLayout.setVisibility(View.GONE);
            // live is read again here. Only "1" tries the Google banner; any other value shows the
            // fallback layout without the fade.
            if (VitoriaAds.live.equals("1")){

                startAppBannerLayout.setVisibility(View.GONE);

                googleBanner();
                Log.e("sdfsdfsdf", "onError: 1"+adError.getErrorMessage() );
            }
            else {
                startAppBannerLayout.setVisibility(View.VISIBLE);

                Log.e("sdfsdfsdf", "onError: 0" );
            }

        }
        @Override
        public void onAdLoaded(Ad ad) {
            // Fade in Facebook banner and add to layout when loaded
            linearLayout.addView(fbAdView);
            Fadein(linearLayout);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        public void onMediaDownloaded(Ad ad) {
        }
    }
}
