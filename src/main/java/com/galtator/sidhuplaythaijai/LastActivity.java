/*
 * Ends the app flow with a yes/no choice and hosts a native ad and a banner ad. The no choice
 * returns to MainActivity, and the yes choice finishes the activities of this task.
 */
package com.galtator.sidhuplaythaijai;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galtator.sidhuplaythaijai.ads.fbBanner.BannerAds;
import com.galtator.sidhuplaythaijai.ads.fbNative.BigNative;

public class LastActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        // Any exception from the view lookups or the ad setup is caught and ignored, so the layout
        // still shows without ads.
        try {


            FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
            LinearLayout ad_view = findViewById(R.id.ad_view);
            RelativeLayout startAppMrec = findViewById(R.id.startAppMrec);
            FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            RelativeLayout startAppCover = findViewById(R.id.startAppCover);

            new BigNative(LastActivity.this, ad_view, fl_adplaceholder, startAppMrec);
            new BannerAds(LastActivity.this, bannerContainer, adViewContainer, startAppCover);
        }catch (Exception e){

        }

    }


    /**
     * Uses the click-handler signature, and the View parameter is unused. It starts MainActivity
     * on top of this screen without finishing this one.
     */
    public void no(View view)
    {
        startActivity(new Intent(this,MainActivity.class));
    }
    public void yes(View view)
    {
        // finishAffinity is available from API 16. On older devices only this activity finishes,
        // and earlier ones stay on the back stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            finish();
        }
    }

}
