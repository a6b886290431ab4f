// Stand-in for the Google Mobile Ads SDK (see README): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner as wide as asked, its height an eighth of that, kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // context is ignored; the SDK sizes the banner from the screen.
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }
}
