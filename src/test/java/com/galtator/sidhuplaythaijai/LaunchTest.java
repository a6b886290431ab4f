/*
 * Drives SplashActivity, reached through the package's launch intent, through each way it can end
 * in MainActivity. These are its eight-second timer when offline or when the fetch gives no usable
 * row, the interstitials on a first launch with the full table, and an immediate start when live
 * is "0". Each test sets the server, connectivity, the firstrun preference and the fill flags
 * before launching. It then waits on assertStarts, using elapsed time to tell the timer path from
 * the others.
 */
package com.galtator.sidhuplaythaijai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.ads.AudienceNetworkAds;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.galtator.sidhuplaythaijai.ads.volley.DataService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;

import configserver.StandInHttpsProvider;

/** Launch: the app starts as a launcher starts it, and the splash always ends in MainActivity. */
public class LaunchTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() throws ClassNotFoundException {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void laterRun() {
        // Writes firstrun false into the preferences named after the package, so the splash takes
        // its later-run path rather than the first-run one.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
    }

    private void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, live stays null, showing that no fetch filled the settings.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineLaunchOpensMainAfterTheTimer() throws Exception {
        offline();
        long start = System.currentTimeMillis();

        Activity splash = launch();

        assertStarts(MainActivity.class, splash, 12000);
        // At least 8000 ms shows that MainActivity came from the timer, not from a fetch.
        assertTrue(System.currentTimeMillis() - start >= 8000);
        assertTrue(splash.isFinishing());
        assertNull(VitoriaAds.live);
    }

    /** Back on the splash, the eight seconds count from that return. */
    @Test
    public void resumingAgainRestartsTheTimer() throws Exception {
        offline();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        long back = System.currentTimeMillis() + 3000;
        // Three seconds in, the splash is paused and resumed. If the timer still counted from
        // creation, MainActivity would start about five seconds after back.
        waitFor(() -> System.currentTimeMillis() > back, 4000);

        splash.pause().resume();

        assertStarts(MainActivity.class, splash.get(), 12000);
        assertTrue(System.currentTimeMillis() - back >= 8000);
    }

    /** Also the start command, which runs it against the stand-in serving on its own. */
    @Test
    public void firstLaunchPassesTheStoreCheckAndReachesMainThroughTheInterstitials() throws Exception {
        // An unset property means no server is running yet, so the test starts one on the records
        // file.
        if (System.getProperty(StandInHttpsProvider.PORT) == null) {
            serve(Files.readString(Path.of("stubs/server/records.tsv")));
        }
        long start = System.currentTimeMillis();

        Activity splash = launch();

        assertStarts(MainActivity.class, splash, 7000);
        // Under 8000 ms means the interstitials, not the timer, opened MainActivity.
        assertTrue(System.currentTimeMillis() - start < 8000);
        assertEquals("1", VitoriaAds.live);
        assertEquals("100000000000001_200000000000002", VitoriaAds.fbinter);
        assertEquals("ca-app-pub-0000000000000000/2000000002", VitoriaAds.ginter);
        assertTrue(VitoriaAds.fbngindicator);
    }

    @Test
    public void liveZeroOpensMainAtOnce() throws Exception {
        serve(HEADER + record("0"));
        laterRun();

        Activity splash = launch();

        // 5000 ms is well under the eight-second timer, so this start comes from live "0".
        assertStarts(MainActivity.class, splash, 5000);
        assertEquals("0", VitoriaAds.live);
        assertEquals("fi", VitoriaAds.fbinter);
    }

    /** Screen off and on during the splash: each resume starts a timer and a fetch. */
    @Test
    public void resumingTwiceOpensMainOnce() throws Exception {
        serve(HEADER + record("0"));
        laterRun();
        // end lies past both timers' eight seconds, counted from before the two resumes.
        long end = System.currentTimeMillis() + 9000;

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();

        assertStarts(MainActivity.class, splash, 5000);
        waitFor(() -> System.currentTimeMillis() > end, 10000);
        // Null after the wait means neither the second timer nor the second fetch started
        // MainActivity again.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void shownInterstitialOpensMainWhenItCloses() throws Exception {
        serve(HEADER + record("1"));
        laterRun();
        AudienceNetworkAds.fill = true;

        Activity splash = launch();

        assertStarts(MainActivity.class, splash, 5000);
        assertTrue(ShadowLog.getLogsForTag("sadfasdfasf").isEmpty());
    }

    @Test
    public void packageNotInTheStoreSendsSmsAndTheTimerOpensMain() throws Exception {
        // A header with no rows means the package is not found; on a first run this leads to the
        // SendSMS log.
        serve(HEADER);

        Activity splash = launch();

        assertStarts(MainActivity.class, splash, 12000);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("SendSMS")));
        assertNull(VitoriaAds.live);
    }

    @Test
    public void failedFetchStartsDataServiceAndTheTimerOpensMain() throws Exception {
        serve(HEADER);
        laterRun();

        Activity splash = launch();

        // peekNextStartedService leaves the started service in place, so the next line can read
        // it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null, 5000);
        assertEquals(DataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertStarts(MainActivity.class, splash, 12000);
    }
}
