// Stand-in for the Facebook Audience Network SDK (see README): only the members the app calls.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    /**
     * Only logs; the SDK registers the device so it receives test ads.
     */
    public static void addTestDevice(String deviceHash) {
        Log.i("AdSettings", "addTestDevice: " + deviceHash);
    }
}
