/*
 * Holds ad and app settings as static fields that any code in the process reads and overwrites
 * through paired static getters and setters. Each default applies until its setter runs. Two
 * values depend on AdManager.debug: the QQ-first flag copies it once when the class is
 * initialized, and the interstitial delay is overridden on every read while debug is on. The
 * getters from GetAdTime onward return fixed literals and have no setters.
 */
package com.valmetor.princess.cake.ad.provider;

import com.valmetor.princess.cake.ad.AdManager;

public class AdConfig {

    /**
     * GetClickAble returns 30 until SetClickAble is called. The setter stores any int, including
     * zero or a negative value, without a range check.
     */
    static int click_able = 30;
    public static int GetClickAble() {
        return click_able;
    }
    public static void SetClickAble(int c) {
        click_able = c;
    }

    static int show_reward = 5;
    public static int GetShowReward() {
        return show_reward;
    }
    public static void SetShowReward(int c) {
        show_reward = c;
    }

    /**
     * The true && prefix leaves the result equal to AdManager.debug, read once when the class is
     * initialized. Later changes to AdManager.debug do not reach this flag; only SetQQFirst can
     * change it afterwards.
     */
    static boolean qq_first = true && AdManager.debug;
    public static boolean QQFirst() {
        return qq_first;
    }
    public static void SetQQFirst(boolean first) {
        qq_first = first;
    }

    static boolean show_ad = true;
    public static boolean ShowAd() {
        return show_ad;
    }
    public static void SetShowAd(boolean first) {
        show_ad = first;
    }

    static int version_code = 0;
    public static int GetVersionCode() {
        return version_code;
    }
    public static void SetVersionCode(int version) {
        version_code = version;
    }

    static int custom_version = 0;
    public static int GetCustomVersion() {
        return custom_version;
    }
    public static void SetCustomVersion(int c) {
        custom_version = c;
    }

    static String custom_package = "com.valmetor.princess.cake";
    public static String GetCustomPackage() {
        return custom_package;
    }
    public static void SetCustomPackage(String pp) {
        custom_package = pp;
    }

    static int int_delay = 300;
    public static int GetIntDelay() {
        // The stored delay is ignored and 3 is returned whenever AdManager.debug is true at call
        // time. A value such as 500 passed to SetIntDelay only shows up once debug is false.
        if (AdManager.debug) return 3;
        return int_delay;
    }
    public static void SetIntDelay(int c) {
        int_delay = c;
    }

    /**
     * Each key getter returns whatever string its setter last stored, with no validation, so
     * passing null makes the getter return null.
     */
    static String ttKey = "YOUR_TT_APP_ID";
    public static String GetTTKey() {
        return ttKey;
    }
    public static void SetTTKey(String key) {
        ttKey = key;
    }

    static String ttSplash = "YOUR_TT_SPLASH_ID";
    public static String GetTTSplash() {
        return ttSplash;
    }
    public static void SetTTSplash(String key) {
        ttSplash = key;
    }

    static String ttBanner = "YOUR_TT_BANNER_ID";
    public static String GetTTBanner() {
        return ttBanner;
    }
    public static void SetTTBanner(String key) {
        ttBanner = key;
    }

    static String ttInt = "YOUR_TT_INTERSTITIAL_ID";
    public static String GetTTInt() {
        return ttInt;
    }
    public static void SetTTInt(String key) {
        ttInt = key;
    }

    static String ttNewInt = "YOUR_TT_NEW_INTERSTITIAL_ID";
    public static String GetTTNewInt() {
        return ttNewInt;
    }
    public static void SetTTNewInt(String key) {
        ttNewInt = key;
    }

    static String ttVideo = "YOUR_TT_VIDEO_ID";
    public static String GetTTVideo() {
        return ttVideo;
    }
    public static void SetTTVideo(String key) {
        ttVideo = key;
    }

    static String QQKey = "";
    public static String GetQQKey() {
        return QQKey;
    }
    public static void SetQQKey(String key) {
        QQKey = key;
    }

    static String QQSplash = "";
    public static String GetQQSplash() {
        return QQSplash;
    }
    public static void SetQQSplash(String key) {
        QQSplash = key;
    }

    static String QQBanner = "";
    public static String GetQQBanner() {
        return QQBanner;
    }
    public static void SetQQBanner(String key) {
        QQBanner = key;
    }

    static String QQInt = "";
    public static String GetQQInt() {
        return QQInt;
    }
    public static void SetQQInt(String key) {
        QQInt = key;
    }

    static String QQVideo = "";
    public static String GetQQVideo() {
        return QQVideo;
    }
    public static void SetQQVideo(String key) {
        QQVideo = key;
    }

    /**
     * These literals have no setters, so changing them means editing the code. They are
     * independent of the setter-backed fields, such as custom_package.
     */
    public static String GetAdTime() {
        return "2022-04-15 17:31:11";
    }

    public static String GetUrl() {
        return "http://static.appsite.example/";
    }

    public static String GetAppName() {
        return "动物叫声模拟";
    }
    public static String GetPackageName() {
        return "com_sampleco_sound";
    }

    public static String GetAppPackageName() {
        return "com.sampleco.animalsound";
    }

    public static String GetPrivancy() {
        return "http://static.appsite.example/hprivate.html";
    }

    public static String GetUserLicence() {
        return "http://static.appsite.example/huser.html";
    }

   public static String GetReport() {
        return "http://static.appsite.example/report.html";
   }

    /**
     * Always returns false and never reads AdManager.debug, so callers of IsDebug and readers of
     * AdManager.debug can see different debug states.
     */
    public static boolean IsDebug() {
        return false;
    }

}
