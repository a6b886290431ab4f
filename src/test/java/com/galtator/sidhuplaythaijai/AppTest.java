/*
 * Base for the Robolectric tests. Before each test it clears VitoriaAds.live and both fill flags,
 * so one test's values never reach the next. After each test it stops any ConfigServer the test
 * started. Tests describe the ad settings as a tab-separated table served by ConfigServer. They
 * then drive the app with waitFor, which keeps the main looper running while background fetches
 * finish.
 */
package com.galtator.sidhuplaythaijai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galtator.sidhuplaythaijai.ads.VitoriaAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;
import configserver.StandInHttpsProvider;

/** What the tests share: no ad settings and no fill at the start, the server stand-in, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String HEADER = "package\tappid\tgbanner\tginter\tgnative\tfbbanner\tfbinter\tfbnative\tstartapp\tlive\tadslink\n";
    static final String PACKAGE = "com.galtator.sidhuplaythaijai";

    private ConfigServer server;

    /** A table row for the server stand-in; every id is its field's initials. */
    static String record(String live) {
        // record("1") gives eleven tab-separated fields: the package, the eight ids ai to sa, live
        // 1 and adslink 0. These match the eleven HEADER columns.
        return PACKAGE + "\tai\tgb\tgi\tgn\tfb\tfi\tfn\tsa\t" + live + "\t0\n";
    }

    @Before
    public void noSettingsNoFill() {
        VitoriaAds.live = null;
        com.facebook.ads.AudienceNetworkAds.fill = false;
        com.google.android.gms.ads.MobileAds.fill = false;
    }

    @After
    public void stopServer() {
        // Only a server this test started is stopped, and only then is the port property cleared.
        // A property set from outside the tests therefore survives, and LaunchTest reads it.
        if (server != null) {
            server.stop();
            System.clearProperty(StandInHttpsProvider.PORT);
        }
    }

    /** Starts a server stand-in on this table and points the app's https requests at it. */
    void serve(String table) throws IOException {
        // Port 0 is passed, and the port actually in use is read back through port() for the https
        // provider.
        server = new ConfigServer(table, 0);
        System.setProperty(StandInHttpsProvider.PORT, String.valueOf(server.port()));
    }

    /** Runs the main looper, as a device would, until done holds or the time is up. */
    static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Idling first lets posted callbacks run before done is tested. done is tested before
            // the deadline, so a condition met in the last round still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("not done in " + millis + " ms");
            }
            // The pause lets background threads, such as a network fetch, make progress between
            // rounds.
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another, checks which, and returns its intent. */
    static Intent assertStarts(Class<? extends Activity> expected, Activity from, long millis) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, millis);
        // getNextStartedActivity consumes the start, so a later assertStarts on the same activity
        // sees only newer starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the activity an intent names, as the system would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
