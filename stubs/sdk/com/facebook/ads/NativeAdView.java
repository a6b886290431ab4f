// Stand-in for the Facebook Audience Network SDK (see README): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class NativeAdView {
    /** Builds the view that shows a loaded native ad. */
    public static View render(Context context, NativeAd nativeAd) {
        // Empty here; the SDK's view shows the ad's content.
        RelativeLayout view = new RelativeLayout(context);
        view.setMinimumHeight((int) (250 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
