package com.galtator.sidhuplaythaijai;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AudienceNetworkAds;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The native slot (BigNative) and the banner slot (BannerAds) that every screen but the splash holds. */
public class AdSlotsTest extends AppTest {
    private Activity screen(String live) throws InterruptedException {
        VitoriaAds.live = live;
        Activity screen = Robolectric.buildActivity(FourthActivity.class).setup().get();
        waitFor(() -> true, 0);
        return screen;
    }

    private static void assertShown(Activity screen, int... ids) {
        for (int id : ids) {
            View view = screen.findViewById(id);
            assertEquals(View.VISIBLE, view.getVisibility());
            if (view.getId() != R.id.startAppMrec && view.getId() != R.id.startAppCover) {
                assertEquals(1, ((ViewGroup) view).getChildCount());
            }
        }
    }

    private static void assertHidden(Activity screen, int... ids) {
        for (int id : ids) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    /** No settings, another live value, and live "1" with neither network filling. */
    @Test
    public void fallbackLayoutsShowWhenNoAdIsShown() throws Exception {
        for (String live : new String[] {null, "0", "1"}) {
            Activity screen = screen(live);
            assertShown(screen, R.id.startAppMrec, R.id.startAppCover);
            assertHidden(screen, R.id.ad_view, R.id.fl_adplaceholder, R.id.banner_container);
        }
    }

    @Test
    public void facebookAdsShowWhenFacebookFills() throws Exception {
        AudienceNetworkAds.fill = true;
        Activity screen = screen("1");
        assertShown(screen, R.id.ad_view, R.id.banner_container);
        assertHidden(screen, R.id.startAppMrec, R.id.startAppCover, R.id.fl_adplaceholder, R.id.ad_view_container);
    }

    @Test
    public void googleAdsShowWhenFacebookFailsAndGoogleFills() throws Exception {
        MobileAds.fill = true;
        Activity screen = screen("1");
        assertShown(screen, R.id.fl_adplaceholder, R.id.ad_view_container);
        assertHidden(screen, R.id.startAppMrec, R.id.startAppCover, R.id.ad_view, R.id.banner_container);
    }
}
