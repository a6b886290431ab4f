/*
 * Keeps the ad config fetch alive in the background. A timer calls the request-queue singleton at
 * once and again every 120000 ms. Only the first call builds the singleton and starts the fetch. A
 * successful fetch stops this service, and stopping it cancels the timer.
 */
package com.galtator.sidhuplaythaijai.ads.volley;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class DataService extends Service {
    // Timer instance for periodic tasks
    private Timer timer = new Timer();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling ends the timer's thread, so no more ticks run once the service stops.
        timer.cancel();
        Log.e("DataService", "Service Ended: -----------------" );
    }

    @Override
    public void onCreate() {
        // Service initialization
        super.onCreate();
        Log.e("DataService", "Service Started: -----------------" );

        // Periodically make sure the request queue singleton has been created
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Later ticks only return the existing instance and do not fetch again.
                DataVolleyRequestQueue.getInstance(DataService.this);
            }
        },0,120000);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
