package com.soltevel.thiefapps.simulator.config;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltevel.thiefapps.simulator.SettingsApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Static ad helpers. The click counter here is shared by every screen that uses it.
 */
public class admob {

    /**
     * Counts item taps. Articles shows an interstitial when this equals nbShowInterstitial, then
     * resets it to 0.
     */
    public static int mCount =0;
    public static int nbShowInterstitial=2;



    public static String getBannerId() {
        return SettingsApp.admBanner ;
    }
    /**
     * Each call adds a new SMART_BANNER view, so calling twice on one container shows two banners.
     */
    public static void admobBannerCall(Activity activity, LinearLayout linearLayoutbanner){
        AdView madview =new AdView(activity);
        madview.setAdUnitId(getBannerId());
        madview.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest1 =
                new AdRequest.Builder().build();
        madview.loadAd(adRequest1);
        linearLayoutbanner.addView(madview);
    }

    /**
     * Same as above, for a RelativeLayout container.
     */
    public static void admobBannerCall(Activity activity, RelativeLayout linearLayoutbanner){
        AdView madview =new AdView(activity);
        madview.setAdUnitId(getBannerId());
        madview.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest1 =
                new AdRequest.Builder().build();
        madview.loadAd(adRequest1);
        linearLayoutbanner.addView(madview);
    }

}
