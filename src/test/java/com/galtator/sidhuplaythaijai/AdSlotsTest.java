/*
 * Checks the two ad slots of the detail screen, FourthActivity, under each outcome of the ad
 * chain. The fallback layouts show when nothing fills, the Facebook views when Facebook fills, and
 * the Google views when Facebook fails and Google fills. Each case sets live and the fill flags
 * before building the screen, because the slots read them while the activity is being set up.
 */
package com.galtator.sidhuplaythaijai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The native slot (BigNative) and the banner slot (BannerAds) that every screen but the splash holds. */
public class AdSlotsTest extends AppTest {
    private Activity screen(String live) {
        VitoriaAds.live = live;
        Activity screen = Robolectric.buildActivity(FourthActivity.class).setup().get();
        // AudienceNetworkAds and MobileAds post their answers to the main looper. idle runs them,
        // including the Google load posted from Facebook's error, before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void assertVisibility(int visibility, Activity screen, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, screen.findViewById(id).getVisibility());
        }
    }

    private static void assertAdIn(Activity screen, int... ids) {
        assertVisibility(View.VISIBLE, screen, ids);
        for (int id : ids) {
            // Exactly one child shows that the ad view was added once, not appended on top of
            // another.
            assertEquals(1, ((ViewGroup) screen.findViewById(id)).getChildCount());
        }
    }

    /** No settings, another live value, and live "1" with neither network filling. */
    @Test
    public void fallbackLayoutsShowWhenNoAdIsShown() {
        // null makes equals throw, "0" takes the else branch, and "1" goes through a Facebook
        // error and then a Google failure; all three end on the fallbacks.
        for (String live : new String[] {null, "0", "1"}) {
            Activity screen = screen(live);
            assertVisibility(View.VISIBLE, screen, R.id.startAppMrec, R.id.startAppCover);
            assertVisibility(View.GONE, screen, R.id.ad_view, R.id.fl_adplaceholder, R.id.banner_container);
        }
    }

    @Test
    public void facebookAdsShowWhenFacebookFills() {
        AudienceNetworkAds.fill = true;
        Activity screen = screen("1");
        assertAdIn(screen, R.id.ad_view, R.id.banner_container);
        assertVisibility(View.GONE, screen, R.id.startAppMrec, R.id.startAppCover, R.id.fl_adplaceholder, R.id.ad_view_container);
    }

    @Test
    public void googleAdsShowWhenFacebookFailsAndGoogleFills() {
        MobileAds.fill = true;
        Activity screen = screen("1");
        assertAdIn(screen, R.id.fl_adplaceholder, R.id.ad_view_container);
        assertVisibility(View.GONE, screen, R.id.startAppMrec, R.id.startAppCover, R.id.ad_view, R.id.banner_container);
    }
}
