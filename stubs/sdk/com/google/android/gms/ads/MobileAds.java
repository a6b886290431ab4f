// Stand-in for the Google Mobile Ads SDK (see README): only the members the app calls.
// There is no ad server: every load answers no fill, unless a test sets fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

public class MobileAds {
    /** Set by tests only: loads then report an ad instead of no fill. */
    public static boolean fill;

    public static void initialize(Context context, String applicationId) {
        // Only logs; the SDK initializes itself here.
        Log.i("MobileAds", "initialize: " + applicationId);
    }

    /** Answers a load later on the main looper, never inside loadAd. */
    static void answer(Runnable filled, Supplier<AdListener> listener) {
        post(() -> {
            if (fill) {
                filled.run();
            } else {
                listener.get().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
