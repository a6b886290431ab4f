// Stand-in for the StartApp SDK (see README): only the members the app calls; they only log.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
        Log.i("StartAppAd", "disableSplash");
    }

    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd");
    }
}
