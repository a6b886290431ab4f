/*
 * Fills one native-ad slot through a fallback chain. With VitoriaAds.live "1", the constructor
 * loads a Facebook ad for ll. A Facebook error then tries a Google ad for glayout. A Google
 * failure, like any other live value, shows startAppMrec. After the constructor returns,
 * everything runs in the networks' callbacks, where the inner FbNativeListener reads the outer
 * nativeAd field and calls the outer googleNative.
 */
package com.galtator.sidhuplaythaijai.ads.fbNative;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;

import static com.galtator.sidhuplaythaijai.ads.fbBanner.BannerAds.Fadein;

/**
 * BigNative class to handle Facebook native ads with fallback to Google native or the fallback layout
 */
public class BigNative {
    /**
     * Each loadFacebookNative call replaces this field. onAdLoaded renders this field rather than
     * the ad it is handed, so the field must still hold the ad that answered.
     */
    private NativeAd nativeAd;
    /**
     * Slot layouts come from the calling screen: ll for Facebook, glayout for Google, and
     * startAppMrec when neither fills.
     */
    LinearLayout ll;
    Activity activity;
    FrameLayout glayout;
    RelativeLayout startAppMrec;

    /**
     * Constructor to initialize BigNative with activity and layout references
     * @param activity The activity context
     * @param ll The linear layout to show the Facebook native ad
     * @param glayout The frame layout to show the Google native ad
     * @param startAppMrec The fallback layout
     */
    public BigNative(Activity activity, LinearLayout ll, FrameLayout glayout, RelativeLayout startAppMrec) {
        this.activity = activity;
        this.ll = ll;
        this.glayout = glayout;
        this.startAppMrec = startAppMrec;
        // As in BannerAds, a live that is still null makes equals throw, and the catch shows the
        // fallback layout.
        try {
            // Any other live value, such as "0", shows the fallback without asking either network.
            if (VitoriaAds.live.equals("1")) {
                loadFacebookNative(activity, ll);
            } else {
                Fadein(startAppMrec);
            }
        } catch (Exception e) {
            // Only exceptions thrown before the constructor returns land here; the callbacks run
            // later, outside this try.
            Fadein(startAppMrec);
        }
    }

    /**
     * Load Facebook native ad; the ad is added to the layout only in onAdLoaded
     * @param activity The activity context
     * @param linearLayout The linear layout to add the ad to
     */
    public void loadFacebookNative(Activity activity, LinearLayout linearLayout) {
        // The result arrives later through FbNativeListener, never as a return value.
        nativeAd = new NativeAd(activity, VitoriaAds.fbnative);
        nativeAd.setAdListener(new FbNativeListener(activity, linearLayout));
        nativeAd.loadAd();
    }

    /**
     * Load Google native ad (a native unit loads through AdLoader) into glayout
     */
    private void googleNative() {
        // Reached only from onError; it uses the activity field and the gnative unit from
        // VitoriaAds.
        AdLoader adLoader = new AdLoader.Builder(activity, VitoriaAds.gnative)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        adView.setNativeAd(unifiedNativeAd);
                        // Clearing first keeps glayout at one child however often this fires.
                        glayout.removeAllViews();
                        glayout.addView(adView);
                        Fadein(glayout);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Show the fallback layout if Google ad fails to load
                        Fadein(startAppMrec);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Facebook Native Ad Listener
     */
    class FbNativeListener implements NativeAdListener {
        LinearLayout linearLayout;
        Activity activity;

        FbNativeListener(Activity activity, LinearLayout linearLayout) {
            this.activity = activity;
            this.linearLayout = linearLayout;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Any error, no fill included, passes the slot to Google and leaves ll unshown.
            Log.e("BigNative", "onError: " + adError.getErrorMessage());
            googleNative();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Render the Facebook native ad into the layout and fade it in
            linearLayout.addView(NativeAdView.render(activity, nativeAd));
            // ll is appended to without being cleared, unlike glayout, so it holds one ad only if
            // it was empty.
            Fadein(linearLayout);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onMediaDownloaded(Ad ad) {

        }
    }
}
