// Stand-in for the StartApp SDK (see README): only the members the app calls; they only log.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init: " + appId);
    }
}
