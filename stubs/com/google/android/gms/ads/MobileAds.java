/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the SDK entry point. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
