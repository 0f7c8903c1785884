/* Stand-in for the Mintegral SDK (not served): start and privacy. Only the members the adapter calls. */
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    int consentStatus = -1;
    Boolean doNotTrack;
    Boolean coppa;
    Boolean personalizedAds;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /** Answers on the main thread; an empty app id or key fails. */
    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        // Succeeds whenever both values are non-empty; nothing is started or contacted.
        boolean valid = !TextUtils.isEmpty(configuration.get("appId")) && !TextUtils.isEmpty(configuration.get("appKey"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                listener.onInitSuccess();
            } else {
                listener.onInitFail("appId or appKey is empty");
            }
        });
    }

    /**
     * The privacy setters only store their values, which nothing in this stub reads.
     */
    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(Context context, boolean status) {
        doNotTrack = status;
    }

    public void setCoppaStatus(Context context, boolean status) {
        coppa = status;
    }

    public void setAllowPersonalizedAds(boolean allow) {
        personalizedAds = allow;
    }
}
