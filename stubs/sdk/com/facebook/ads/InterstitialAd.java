// Stand-in for the Facebook Audience Network SDK (see README): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean shown;

    /**
     * Context and placementId are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.answer(this, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** An ad is shown once; after that it is spent. */
    public boolean isAdInvalidated() {
        return shown;
    }

    /** Shows the loaded ad; the person then closes it. */
    public boolean show() {
        if (!loaded || shown || listener == null) {
            return false;
        }
        shown = true;
        // Displayed and dismissed are posted together; the SDK sends dismissed only when the
        // person closes the ad.
        AudienceNetworkAds.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    /** A destroyed ad shows and reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
