// Stand-in for the Google Mobile Ads SDK (see README): only the members the app calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /** Takes the ad to show and makes room for it. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setMinimumHeight((int) (250 * getResources().getDisplayMetrics().density));
    }
}
