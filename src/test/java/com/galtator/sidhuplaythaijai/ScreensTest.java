/*
 * Exercises the screens after the splash by clicking their buttons and checking which activity
 * each one starts. It covers MainActivity's buttons and back press, ThirdActivity's menu items
 * with and without interstitials, and LastActivity's yes and no. Where an activity is opened from
 * the intent, the test also checks that the new screen builds. For details, it checks that the
 * screen shows the item's title and text.
 */
package com.galtator.sidhuplaythaijai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The screens after the splash: main, menu, detail and exit. */
public class ScreensTest extends AppTest {
    @Test
    public void startAndGamezopeOpenTheMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.start).performClick();
        // assertStarts consumes this start, so the next call sees the one from gamezope.
        assertStarts(ThirdActivity.class, main, 1000);
        main.findViewById(R.id.gamezope).performClick();
        open(assertStarts(ThirdActivity.class, main, 1000));
    }

    /** No settings, Google's fill after Facebook's error, and Facebook's fill. */
    @Test
    public void backOnMainEndsInLastActivityWhateverTheAds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same main handles all three rounds, and fill flags set in one round stay set in the
        // next.
        main.onBackPressed();
        assertStarts(LastActivity.class, main, 2000);
        // In every round, the loading dialog must be gone once LastActivity starts.
        assertFalse(main.loading.isShowing());

        VitoriaAds.live = "1";
        MobileAds.fill = true;
        main.onBackPressed();
        assertStarts(LastActivity.class, main, 2000);
        assertFalse(main.loading.isShowing());

        AudienceNetworkAds.fill = true;
        main.onBackPressed();
        assertStarts(LastActivity.class, main, 2000);
        assertFalse(main.loading.isShowing());
    }

    @Test
    public void directMenuItemOpensItsDetail() throws Exception {
        ThirdActivity menu = Robolectric.buildActivity(ThirdActivity.class).setup().get();

        menu.findViewById(R.id.btn2).performClick();

        // The position is zero-based: btn2 gives 1 and btn7 gives 6.
        assertEquals(1, ThirdActivity.position);
        // Item 0 shows the strings aa and a, item 1 shows bb and b, and item 6 shows gg and g.
        assertDetail(open(assertStarts(FourthActivity.class, menu, 1000)), R.string.bb, R.string.b);
    }

    /** Item 1 with no settings; item 7 with live "1", where Google's ad is tried and fails too. */
    @Test
    public void interstitialMenuItemsOpenTheirDetailAfterTheAds() throws Exception {
        ThirdActivity menu = Robolectric.buildActivity(ThirdActivity.class).setup().get();

        menu.findViewById(R.id.btn1).performClick();
        assertDetail(open(assertStarts(FourthActivity.class, menu, 2000)), R.string.aa, R.string.a);
        assertFalse(menu.loading.isShowing());

        VitoriaAds.live = "1";
        // With live "1" and no fill flag, both networks fail, yet the detail still opens within
        // 2000 ms.
        menu.findViewById(R.id.btn7).performClick();
        assertEquals(6, ThirdActivity.position);
        assertDetail(open(assertStarts(FourthActivity.class, menu, 2000)), R.string.gg, R.string.g);
        assertFalse(menu.loading.isShowing());
    }

    private static void assertDetail(Activity detail, int title, int description) {
        assertEquals(detail.getString(title), ((TextView) detail.findViewById(R.id.txt)).getText().toString());
        assertEquals(detail.getString(description), ((TextView) detail.findViewById(R.id.ab)).getText().toString());
    }

    @Test
    public void yesEndsTheTaskAndNoOpensMain() throws Exception {
        LastActivity last = Robolectric.buildActivity(LastActivity.class).setup().get();
        last.findViewById(R.id.no).performClick();
        assertStarts(MainActivity.class, last, 1000);
        // No starts MainActivity but leaves LastActivity open; yes finishes it.
        assertFalse(last.isFinishing());

        last.findViewById(R.id.yes).performClick();
        assertTrue(last.isFinishing());
    }
}
