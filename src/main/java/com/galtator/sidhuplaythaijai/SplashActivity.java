/*
 * Shows an animated splash screen and opens MainActivity after at most eight seconds, or sooner
 * once server ad settings arrive and an interstitial has closed or failed. On each online resume
 * it starts the timer. On the first run it first requests this app's store listing: success leads
 * to the settings POST, a 4xx answer to a separate POST. When the settings say live is "1", a
 * Facebook interstitial loads, with fallbacks to Google and then StartApp. The timer and all ad
 * callbacks share two flags, adshow and interstitialCanceled, which decide whether navigation
 * happens now or waits for an ad to close.
 */
package com.galtator.sidhuplaythaijai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.galtator.sidhuplaythaijai.ads.VitoriaAds;
import com.galtator.sidhuplaythaijai.ads.encrpted;
import com.galtator.sidhuplaythaijai.ads.volley.DataService;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Bell that shakes during the splash; its animation is cleared just before MainActivity
     * starts.
     */
    private ImageView mBellImageView;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public InterstitialAd fbInterstitial;
    /**
     * True while an interstitial is on screen; startMainActivity does nothing while it is set,
     * leaving navigation to the ad's close callback.
     */
    boolean adshow = false;


    /**
     * Eight-second fallback that opens MainActivity when no ad or server answer gets there first;
     * replaced on every resume.
     */
    private Timer waitTimer;
    /**
     * Set once navigation has been attempted or an ad was clicked; ad load callbacks check it so
     * an ad arriving late is not shown.
     */
    private boolean interstitialCanceled;



    /**
     * Each request path has its own queue; only the data queue is reused across calls, the other
     * two get a fresh queue per call.
     */
    StringRequest strForPlaystoreLink, strForSMS, strForData;
    RequestQueue requestForPlaystoreLink, requestForSMS, requestForData;
    String playUrl, sendSMS, getDataURL;
    /**
     * Private preferences file named after the package; here it holds only the firstrun flag.
     */
    SharedPreferences prefs = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);


        // Load ani
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.shake);
        // Bell reference
        mBellImageView = findViewById(R.id.image_view_bell);

        // Bell start animation
        mBellImageView.startAnimation(anim);

        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // Runs on every create: notifications arriving while the app is in front are shown as
        // system notifications, and the user is unsubscribed when notifications are turned off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }

    protected void onResume() {
        super.onResume();

        // Both branches start the timer, so it is the fallback whether or not a request ever
        // answers.
        if(isOnline()) {

            initTimer();

            // The first run checks the store page first, and that check goes on to fetch server
            // data; later runs fetch it directly. commit() writes synchronously on the UI thread.
            if (prefs.getBoolean("firstrun", true)) {

                CheckPlayStore();

                // Mark first run done.
                prefs.edit().putBoolean("firstrun", false).commit();
            } else {

                GetDataFromServer();

            }

        }else {

            // Offline: no request is made, so only the timer leads on; adshow is cleared so that
            // call is not held back.
            initTimer();

            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
            StartAppAd.disableSplash();
            adshow = false;
        }
    }






    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * onResume calls this on every return to the screen. The earlier timer is cancelled first, so
     * only the latest one can open MainActivity.
     */
    private void initTimer() {

        if (waitTimer != null) {
            waitTimer.cancel();
        }
        waitTimer = new Timer();

        waitTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                // TimerTask runs on the timer's own thread, so navigation is posted to the UI
                // thread before touching views or starting an activity.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        startMainActivity();
                    }
                });
            }

        }, 8000);

    }

    /**
     * Marks the interstitial as cancelled even when one is showing, so a later load will not show
     * it. It only navigates when no ad is showing; otherwise the ad's close callback calls it
     * again. Once it has navigated, later calls (such as the answer to a second fetch) do nothing.
     */
    private void startMainActivity() {

        // Cancelling a timer that already fired or was cancelled has no effect, so repeated calls
        // stop nothing further.
        waitTimer.cancel();

        interstitialCanceled = true;

        //Here you can open new activity

        if(!adshow && !isFinishing()) {

            mBellImageView.clearAnimation();
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }

    }

    private void CheckPlayStore() {
        // Requests this app's own store listing; the body is only logged, what matters is whether
        // the request succeeds.
        playUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        requestForPlaystoreLink = Volley.newRequestQueue(this);
        strForPlaystoreLink = new StringRequest(Request.Method.GET, playUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("MainActivity", "onResponse: " + response.toString());
                // A reachable listing leads on to the ad-settings request.
                GetDataFromServer();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("MainActivity", "onErrorResponse: " + error.toString());
                // Volley reports 4xx answers as ClientError, whose class name appears in toString;
                // for example a 404 for the listing leads to SendSMS. Timeouts, network and 5xx
                // errors do nothing further, leaving the timer to navigate.
                if (error.toString().contains("ClientError")) {
                    SendSMS();
                }
            }
        });
        requestForPlaystoreLink.add(strForPlaystoreLink);
    }

    private void SendSMS() {
        Log.e("MainActivity", "SendSMS: " );
        encrpted x = new encrpted();
        // Endpoint held in encoded form and turned into the URL by encrpted.decrypted before use.
        String sendUrl = "36b-87c-276-575-774-43e-22d-22d-87f-572-473-729-271-773-564-87a-163-77e-470-560-56c-668-563-867-377-461-96a-860-826-467-36c-865-22d-370-470-362-775-362-367-865-26b-866-664-77e-571-86d-52a-87b-366-46a-96d-754-64b-350-628-777-56d-979";
        String smsUrl = x.decrypted(sendUrl);
        requestForSMS = Volley.newRequestQueue(this);
        // The answer is only logged and changes no state, so navigation still rests on the timer.
        strForSMS = new StringRequest(Request.Method.POST, smsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("MainActivity", "onResponse:  SendSMS" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("MainActivity", "onErrorResponse:  SendSMS" + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body, so the server receives only the
                // package name.
                Map<String, String> params = new HashMap<String, String>();
                params.put("pgname", getPackageName());
                return params;
            }
        };
        requestForSMS.add(strForSMS);
    }

    private void GetDataFromServer() {
        encrpted x = new encrpted();
        String getDataURLTemp = "76f-773-97d-676-576-53f-22d-52a-374-87f-275-22c-477-87c-160-270-86a-37a-276-366-46d-56b-563-56a-276-86d-360-46c-729-86b-669-36e-629-87b-672-564-577-564-86c-66b-56c-56b-86a-77e-571-267-629-760-164-470-440-263-672-263-84e-577-56a-76a-85b-762-371-97f-86d-87a-628-878-66e-878";
        getDataURL = x.decrypted(getDataURLTemp);
        // Created once and reused, so repeated resumes add requests to the same queue instead of
        // building new ones.
        if (requestForData == null) {
            requestForData = Volley.newRequestQueue(this);
        }
        strForData = new StringRequest(Request.Method.POST, getDataURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("MainActivity", "onResponse: " + jsonObject.toString());
                    // Expects an object whose data array holds settings entries; each entry
                    // overwrites the same static VitoriaAds fields, so the last entry wins and an
                    // empty array leaves earlier values in place.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject obj = jsonArray.getJSONObject(j);
                        // getString throws JSONException when a key is missing; the catch below
                        // only prints it, so no ad loads and the timer navigates.
                        VitoriaAds.appid = obj.getString("appid");
                        VitoriaAds.gbanner = obj.getString("gbanner");
                        VitoriaAds.ginter = obj.getString("ginter");
                        VitoriaAds.gnative = obj.getString("gnative");
                        VitoriaAds.fbbanner = obj.getString("fbbanner");
                        VitoriaAds.fbinter = obj.getString("fbinter");
                        VitoriaAds.fbnative = obj.getString("fbnative");
                        VitoriaAds.startapp = obj.getString("startapp");
                        VitoriaAds.live = obj.getString("live");
                        VitoriaAds.adslink = obj.getString("adslink");

                        // adslink "3" turns fbngindicator on; nothing here turns it back off.
                        if (VitoriaAds.adslink.equals("3")) {
                            VitoriaAds.fbngindicator = true;
                        }
                    }

                    // live "1" starts the ad SDKs with server-supplied IDs and loads the Facebook
                    // interstitial, so navigation waits for its callbacks or the timer; any other
                    // value opens MainActivity at once.
                    if(VitoriaAds.live.equals("1")){

                        MobileAds.initialize(SplashActivity.this, VitoriaAds.appid);
                        AudienceNetworkAds.initialize(SplashActivity.this);
                        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                        StartAppSDK.init(SplashActivity.this, VitoriaAds.startapp, true);
                        StartAppAd.disableSplash();



                        facebookload();

                    }
                    else {
                        StartAppSDK.init(SplashActivity.this, "YOUR_STARTAPP_APP_ID", true);
                        StartAppAd.disableSplash();
                        // Cleared before the call so startMainActivity is not held back.
                        adshow = false;
                        startMainActivity();
                    }



                    Log.e("MainActivity", "appid: " + VitoriaAds.fbinter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("MainActivity", "onErrorResponse: " + error.toString());
                // A failed data request starts DataService and does not navigate; the timer still
                // does.
                startService(new Intent(SplashActivity.this, DataService.class));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pgname", getPackageName());
                return params;
            }
        };

        requestForData.add(strForData);
    }




    void googleAds(){
        // Google interstitial, reached from the Facebook ad's error callback.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        mInterstitialAd.setAdUnitId(VitoriaAds.ginter);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows only if navigation has not been attempted; the flag is set first so this
                // ad is shown at most once, and adshow holds navigation until onAdClosed.
                if (!interstitialCanceled) {
                    interstitialCanceled = true;
                    adshow = true;
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

                // adshow is still false here, so after the StartApp ad startMainActivity goes
                // ahead.
                StartAppAd.showAd(getApplicationContext());
                startMainActivity();

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
                // A click stops the timer and blocks any later interstitial show.
                waitTimer.cancel();
                interstitialCanceled = true;
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Clearing adshow before the call lets startMainActivity go through.
                adshow = false;
                startMainActivity();
            }
        });

    }





    public void facebookload() {

        // Built with the application context and the server-supplied fbinter placement.
        fbInterstitial = new InterstitialAd(getApplicationContext(), VitoriaAds.fbinter);

        // Set listeners for the Interstitial Ad

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                adshow =false;
                startMainActivity();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Log.e("sadfasdfasf", "onError: --------------" + adError.getErrorMessage());
                // Falls back to the Google interstitial when live is "1"; otherwise navigates and
                // shows a StartApp ad.
                if(VitoriaAds.live.equals("1")){


                    googleAds();


                }else {
                    adshow = false;
                    startMainActivity();
                    StartAppAd.showAd(SplashActivity.this);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                waitTimer.cancel();
                // The timer is stopped first; if navigation was already attempted the loaded ad is
                // not shown.
                adshow = true;
                if (!interstitialCanceled) {
                    fbInterstitial.show();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                waitTimer.cancel();
                interstitialCanceled = true;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        fbInterstitial.setAdListener(interstitialAdListener);
        fbInterstitial.loadAd();
        // Adds a second show attempt 100 ms later.
        showAfterDelay();
    }

    public final void showAfterDelay() {
        // Handler() binds to the calling thread's looper, which is the main thread when called
        // from Volley's response callback. After 100 ms it shows the ad only if loaded and not
        // invalidated.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded() == true && fbInterstitial.isAdInvalidated() == false) {
                    fbInterstitial.show();
                }
            }
        }, 100);
    }

}
