/*
 * Shows one title and description, picked from two parallel string-resource tables by the static
 * index ThirdActivity.position, and attaches a native ad and a banner ad to placeholder views of
 * the layout. The index is read only once, in onCreate, so it must be set before this screen
 * starts.
 */
package com.galtator.sidhuplaythaijai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtator.sidhuplaythaijai.ads.fbBanner.BannerAds;
import com.galtator.sidhuplaythaijai.ads.fbNative.BigNative;

public class FourthActivity extends AppCompatActivity
{
    TextView titleView;

    TextView descriptionView;
    Intent intent;

    /**
     * Titles and descriptions are parallel arrays: entry i of each belongs to the same item. Both
     * arrays must keep the same length and order, which is seven entries here.
     */
    public static int[] titles = {
            R.string.aa, R.string.bb,
            R.string.cc, R.string.dd,
            R.string.ee, R.string.ff,
            R.string.gg
    };
    public static int[] descriptions = {
            R.string.a, R.string.b,
            R.string.c, R.string.d,
            R.string.e, R.string.f,
            R.string.g
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState) ;
        setContentView(R.layout.activity_fourth);

        titleView =  findViewById(R.id.txt);
        descriptionView =  findViewById(R.id.ab);

        // The index is not range-checked here, so any value outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException on this line.
        titleView.setText(titles[ThirdActivity.position]);
        descriptionView.setText(descriptions[ThirdActivity.position]);


        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        LinearLayout ad_view = findViewById(R.id.ad_view);
        RelativeLayout startAppMrec = findViewById(R.id.startAppMrec);
        FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        RelativeLayout startAppCover = findViewById(R.id.startAppCover);

        new BigNative(FourthActivity.this, ad_view, fl_adplaceholder, startAppMrec);
        new BannerAds(FourthActivity.this, bannerContainer, adViewContainer, startAppCover);

    }

}
