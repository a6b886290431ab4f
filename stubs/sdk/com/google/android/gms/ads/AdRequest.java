// Stand-in for the Google Mobile Ads SDK (see README): only the members the app calls.
package com.google.android.gms.ads;

import android.util.Log;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            // Only logs; the SDK keeps the id in the request.
            Log.i("AdRequest", "addTestDevice: " + deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
