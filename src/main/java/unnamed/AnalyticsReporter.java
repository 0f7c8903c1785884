package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bytedance.applog.AppLog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one ad or revenue event to each analytics platform (AdRevenueTracker picks which ones by
 * its remote switches). Parameter values keep their type where the platform has one (a Double
 * "value" is a number for Firebase and Adjust). revenue, when given, is sent as "value" in USD.
 * The app carries no AppsFlyer and no ThinkingAnalytics SDK: events for them are only logged.
 */
public final class AnalyticsReporter {
    private static final String TAG = "AnalyticsReporter";

    private AnalyticsReporter() {
    }

    /** Firebase Analytics, when a Firebase app is set up for this build. */
    public static void reportFirebase(Context context, String eventName, Double revenue, Map params) {
        Map<String, Object> all = merge(revenue, params);
        AppLog2.log(TAG, "firebase " + eventName + " " + all);
        if (context == null || FirebaseApp.getApps(context).isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : all.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Number && !(value instanceof Integer)) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Integer) {
                bundle.putLong(entry.getKey(), ((Integer) value).longValue());
            } else if (value != null) {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        try {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
        } catch (RuntimeException e) {
            AppLog2.log(TAG, "firebase " + eventName + " failed: " + e);
        }
    }

    /** BytePlus (ByteDance AppLog) as a v3 event. */
    public static void reportByteplus(Context context, String eventName, Double revenue, Map params) {
        Map<String, Object> all = merge(revenue, params);
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            return;
        }
        AppLog.onEventV3(eventName, json);
    }

    /** ThinkingAnalytics is not part of this app: the event is logged only. */
    public static void reportThinkingAnalytics(Context context, String eventName, Double revenue, Map params, boolean flush) {
        AppLog2.log(TAG, "thinking analytics (not in this app) " + eventName + " " + merge(revenue, params));
    }

    /** AppsFlyer is not part of this app (Adjust attributes it): the event is logged only. */
    public static void reportAppsFlyer(Context context, String eventName, Double revenue, Map params, boolean flush) {
        AppLog2.log(TAG, "appsflyer (not in this app) " + eventName + " " + merge(revenue, params));
    }

    /**
     * An Adjust event for eventName: its token is the remote value under the event's name (an
     * event without one is not sent). A "value" parameter is the event's revenue in its
     * "currency" (USD by default).
     */
    public static void reportAdjust(Context context, String eventName, Map params) {
        String token = RemoteConfig.getString(eventName);
        if (TextUtils.isEmpty(token)) {
            AppLog2.log(TAG, "adjust " + eventName + ": no event token");
            return;
        }
        AdjustEvent event = new AdjustEvent(token);
        Map<String, Object> all = merge(null, params);
        Object value = all.get("value");
        if (value instanceof Number) {
            Object currency = all.get("currency");
            event.setRevenue(((Number) value).doubleValue(), currency != null ? currency.toString() : "USD");
        }
        for (Map.Entry<String, Object> entry : all.entrySet()) {
            if (entry.getValue() != null && !"value".equals(entry.getKey()) && !"currency".equals(entry.getKey())) {
                event.addCallbackParameter(entry.getKey(), entry.getValue().toString());
            }
        }
        Adjust.trackEvent(event);
    }

    private static Map<String, Object> merge(Double revenue, Map params) {
        Map<String, Object> all = new HashMap<>();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() != null) {
                    all.put(entry.getKey().toString(), entry.getValue());
                }
            }
        }
        if (revenue != null) {
            all.put("value", revenue);
            all.put("currency", "USD");
        }
        return all;
    }
}
