/* Stand-in for the TaurusX SDK (not served): start, privacy flags and channel. Only the members the adapter calls. */
package com.taurusx.tax.api;

import android.content.Context;

public class TaurusXAds {
    private static boolean initialized;
    static int gdprDataCollection = -1;
    static int ccpaDoNotSell = -1;
    static int coppaAgeRestricted = -1;
    static String channel;

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSdkVersion() {
        return "1.7.2";
    }

    public static void setGDPRDataCollection(int value) {
        gdprDataCollection = value;
    }

    public static void setCCPADoNotSell(int value) {
        ccpaDoNotSell = value;
    }

    public static void setCOPPAIsAgeRestrictedUser(int value) {
        coppaAgeRestricted = value;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void init(Context context, String appId) {
        initialized = true;
    }
}
