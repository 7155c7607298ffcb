/*
 * Static, mutable app-wide settings: an RTL switch, ad unit ids for banner, interstitial and
 * native ads, and link and contact strings.
 */
package com.soltevel.thiefapps.simulator;

public class SettingsApp {

    /**
     * When true, Articles forces right-to-left layout on API 17 and above.
     */
    public static boolean supportRTL = false;


    public static String admBanner = "ca-app-pub-0000000000000000/0000000000";
    public static String Interstitial = "ca-app-pub-0000000000000000/1111111111";
    public static String NativeMedium = "ca-app-pub-3940256099942544/2177258514"; //Test id
    public static String more_apps_link = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String contactMail = "contact@mail.example";
    public static String privacy_policy_url = "https://docs.example/privacy-policy";
}
