/* Stand-in for the InMobi SDK (not served): start and privacy. Only the members the adapter calls. */
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class InMobiSdk {
    static JSONObject consent;
    static boolean ageRestricted;

    public static String getVersion() {
        return "10.6.7";
    }

    public static void init(Context context, String accountId, JSONObject consentObject, SdkInitializationListener listener) {
        consent = consentObject;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }

    public static void setIsAgeRestricted(boolean restricted) {
        ageRestricted = restricted;
    }
}
