// Stand-in for the ad network's SDK wrapper, which is not rebuilt here: it shows no ads and
// calls no network. Only the members that the app calls are present.
package com.valmetor.princess.cake.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdManager {
    public static boolean debug = false;

    public static void InitTTSdk(Activity activity) {}

    public static void addBannerAndAdView(Activity activity, RelativeLayout adView) {}

    public static void OnActivityPause(Activity activity) {}

    public static void OnActivityResume(Activity activity) {}

    public static void OnActivityDestory(Activity activity) {}
}
