// Stand-in for the Google Mobile Ads SDK (see README): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answer(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener);
    }

    /** Shows the loaded ad once; the person then closes it. */
    public void show() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        // Opened and closed come together; the SDK sends closed only when the person closes the
        // ad.
        MobileAds.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
