/* Stand-in for the Chartboost SDK (not served): start and consent. Only the members the adapter calls. */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

public class Chartboost {
    static final Map<String, DataUseConsent> consents = new HashMap<>();

    public static String getSDKVersion() {
        return "9.7.0";
    }

    /** Answers on the main thread; the stand-in starts with any non-empty credentials. */
    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onStartCompleted(null));
    }

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.put(consent.getClass().getSimpleName(), consent);
    }
}
