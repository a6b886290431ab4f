/*
 * Starts DataService directly against a served row with live "1". It checks that the service
 * copies the row into VitoriaAds and then stops itself. The wait polls live because the fetch
 * finishes on another thread; fbinter "fi" and startapp "sa" are that row's initials.
 */
package com.galtator.sidhuplaythaijai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.galtator.sidhuplaythaijai.ads.volley.DataService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Background fetch: DataService's request queue fills the ad settings, then stops the service. */
public class DataServiceTest extends AppTest {
    @Test
    public void createdServiceFillsTheSettingsAndStopsItself() throws Exception {
        serve(HEADER + record("1"));
        Application app = RuntimeEnvironment.getApplication();

        Robolectric.buildService(DataService.class).create();

        waitFor(() -> VitoriaAds.live != null, 10000);
        assertEquals(DataService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("1", VitoriaAds.live);
        assertEquals("fi", VitoriaAds.fbinter);
        assertEquals("sa", VitoriaAds.startapp);
    }
}
