// Stand-in for the Facebook Audience Network SDK (see README): only the members the app calls.
// There is no ad server: every load answers no fill, unless a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

public class AudienceNetworkAds {
    /** Set by tests only: loads then report an ad instead of no fill. */
    public static boolean fill;

    /**
     * Only logs; the SDK starts its own initialization here.
     */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize");
    }

    /** Answers a load later on the main looper, never inside loadAd, unless the ad was destroyed. */
    static void answer(Ad ad, Runnable filled, Supplier<? extends AdListener> listener) {
        post(() -> {
            if (listener.get() == null) {
                return;
            }
            if (fill) {
                filled.run();
            } else {
                listener.get().onError(ad, AdError.NO_FILL);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
