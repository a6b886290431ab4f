/*
 * Holds the ad settings for the whole app in static fields. The config fetch copies server values
 * into them, and the banner code reads them to pick ad unit IDs and to decide whether ads run.
 */
package com.galtator.sidhuplaythaijai.ads;

public class VitoriaAds {

    public static String name;
    public static String packagename;
    public static String date;
    public static String link;
    public static String icon;
    public static String appid;
    public static String gbanner;
    public static String ginter;
    public static String gnative;
    public static String fbbanner;
    public static String fbinter;
    public static String fbnative;
    public static String fbreward;
    public static String fbnativebanner;
    public static  Boolean fbngindicator;
    public static String adslink;
    public static String startapp;
    /**
     * When this is "1", banners try Facebook and then Google. It stays null until a fetch
     * succeeds, and BannerAds then shows its fallback layout.
     */
    public static String live;

}
