/*
 * Static ad helpers: a click counter and threshold that Articles uses to pace interstitials, and
 * two overloads that build a smart-banner AdView with SettingsApp's banner id, start loading it
 * and append it to the given layout.
 */
package com.soltevel.thiefapps.simulator.config;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltevel.thiefapps.simulator.SettingsApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class admob {

    /**
     * Static, so the count is shared by every caller in the process and survives across
     * activities.
     */
    public static int mCount =0;
    public static int nbShowInterstitial=2;



    public static String getBannerId() {
        return SettingsApp.admBanner ;
    }
    public static void admobBannerCall(Activity activity, LinearLayout linearLayoutbanner){
        AdView adView =new AdView(activity);
        adView.setAdUnitId(getBannerId());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.loadAd(new AdRequest.Builder().build());
        linearLayoutbanner.addView(adView);
    }

    public static void admobBannerCall(Activity activity, RelativeLayout relativeLayoutbanner){
        AdView adView =new AdView(activity);
        adView.setAdUnitId(getBannerId());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.loadAd(new AdRequest.Builder().build());
        relativeLayoutbanner.addView(adView);
    }

}
