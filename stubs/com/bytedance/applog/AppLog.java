/*
 * Stand-in for ByteDance's AppLog analytics SDK (com.bytedance.applog), which is not served.
 * Only the members the app calls: header fields, profile properties and events are kept in
 * memory and written to the log; nothing is sent.
 */
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static final Map<String, Object> header = new HashMap<>();
    private static final JSONObject profile = new JSONObject();

    private AppLog() {
    }

    public static synchronized void setHeaderInfo(HashMap<String, Object> info) {
        if (info != null) {
            header.putAll(info);
        }
        Log.d(TAG, "header " + header);
    }

    public static synchronized void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                profile.put(key, properties.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
        Log.d(TAG, "profile " + profile);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, "event " + event + " " + params);
    }
}
