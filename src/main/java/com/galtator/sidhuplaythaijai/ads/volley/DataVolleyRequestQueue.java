package com.galtator.sidhuplaythaijai.ads.volley;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Singleton class for managing API requests and ad configurations
public class DataVolleyRequestQueue {
    private RequestQueue mRequestQueue;
    private static DataVolleyRequestQueue mInstance;
    /**
     * Holds the context from the first getInstance call. Contexts passed to later calls are
     * ignored.
     */
    private static Context mCtx;

    // Private constructor to enforce singleton pattern
    private DataVolleyRequestQueue (Context context) {
        mCtx = context;
        // The queue is created before the parsing task starts, because FetchConfigTask adds its
        // request to it.
        mRequestQueue = getRequestQueue();

        // Runs once per process, since the constructor runs only when the singleton is first
        // created.
        startParsingTask();
    }

    // Synchronized getInstance method to ensure thread-safe singleton access
    public static synchronized DataVolleyRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataVolleyRequestQueue(context);
        }
        return mInstance;
    }

    // Get the RequestQueue, creating it if necessary with cache
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Create a cache of 10MB for requests
            DiskBasedCache cache = new DiskBasedCache(mCtx.getCacheDir(), 10 * 1024 * 1024);

            // Create an HTTP stack using HttpURLConnection
            BasicNetwork network = new BasicNetwork(new HurlStack());

            mRequestQueue = new RequestQueue(cache, network);
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    // Start background thread to fetch ad configurations
    public void startParsingTask(){
        // A separate thread waits on the AsyncTask result, so the blocking get never runs on the
        // caller's thread.
        Thread thread = new Thread(){
            @Override
            public void run() {
                // Start parsing data in background thread
                FetchConfigTask task = new FetchConfigTask(mCtx);
                JSONObject jsonObject = null;
                try {
                    // Waits at most 10 seconds. On timeout, interruption or failure, jsonObject
                    // stays null and is only logged.
                    jsonObject = task.execute().get(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                }
                Log.e(VolleyLog.TAG, "run: -------------"+jsonObject );
            }
        };
        thread.start();
    }

    // AsyncTask to fetch ad configurations from server
    private class FetchConfigTask extends AsyncTask<Void, Void, JSONObject> {
        /** The request tag. */
        public static final String REQUEST_TAG = "VolleyBlockingRequestActivity";

        private Context mContext;

        // Constructor to store context
        public FetchConfigTask(Context context) {
            this.mContext = context;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            // Create a new RequestFuture for synchronous request execution
            RequestFuture<JSONObject> future = RequestFuture.newFuture();

            // Ensure we have a valid RequestQueue instance
            mRequestQueue = DataVolleyRequestQueue.getInstance(mContext.getApplicationContext()).getRequestQueue();

            // Create a POST request to fetch ad configurations from server
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://www.adconfig.example/admin/getDataFromServer.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Parse the JSON response
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("MainActivity", "onResponse: "+jsonObject.toString() );

                        // Extract data array from response
                        JSONArray arrayinfo = jsonObject.getJSONArray("data");

                        // Process each ad configuration in the array
                        for (int i = 0; i < arrayinfo.length(); i++) {
                            JSONObject object = arrayinfo.getJSONObject(i);
                            // Set ad configuration values from server response
                            VitoriaAds.appid= object.getString("appid");
                            VitoriaAds.gbanner= object.getString("gbanner");
                            VitoriaAds.ginter= object.getString("ginter");
                            VitoriaAds.gnative= object.getString("gnative");
                            VitoriaAds.fbbanner= object.getString("fbbanner");
                            VitoriaAds.fbinter= object.getString("fbinter");
                            VitoriaAds.fbnative= object.getString("fbnative");
                            VitoriaAds.startapp= object.getString("startapp");
                            // BannerAds compares this to "1". Any other value shows the fallback
                            // layout instead of network banners.
                            VitoriaAds.live= object.getString("live");


                        }
                        // Initialize Google Mobile Ads SDK
                        MobileAds.initialize(mContext, VitoriaAds.appid);
                        AudienceNetworkAds.initialize(mContext);

                        // Add test device IDs for Facebook Ads
                        AdSettings.addTestDevice("4032f1e1-c963-417f-9c62-f24d385911b3");
                        AdSettings.addTestDevice("031e50ba-5489-49d0-ad32-42bfae39c533");
                        AdSettings.addTestDevice("11690ed1-0218-4fa9-b8b8-629a0f88beec");
                        AdSettings.addTestDevice("73e71852-1261-495f-8a37-4fe53c1fc621");

                        // Initialize StartApp SDK and disable splash ad
                        StartAppSDK.init(mContext, VitoriaAds.startapp, true);
                        StartAppAd.disableSplash();

                        // Stop the data fetch service
                        mCtx.stopService(new Intent(mContext, DataService.class));
                    } catch (JSONException e) {
                        // Print stack trace if JSON parsing fails
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Initialize StartApp with default ID if request fails
                    StartAppSDK.init(mContext, "YOUR_STARTAPP_APP_ID", true);
                    // Log the error
                    Log.e("MainActivity", "onErrorResponse: "+error.toString() );
                }
            }) {
                // Override getParams() to send the package name in the request
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // Add package name as parameter
                    params.put("pgname", mContext.getPackageName());
                    return params;
                }
            };

            // Tag the request
            request.setTag(REQUEST_TAG);
            mRequestQueue.add(request);

            // Wait for the request to complete
            try {
                // The config is applied in onResponse above. The value returned here is only
                // logged by startParsingTask.
                return future.get(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }

            // Return null if waiting failed
            return null;
        }
    }
}
