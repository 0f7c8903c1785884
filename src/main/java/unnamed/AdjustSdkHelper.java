/*
 * Keeps process-wide Adjust state in static fields, with helpers that read it, report it to
 * analytics and act on it. The device id and the attribution come from the in-memory fields first.
 * When the id field is empty, it falls back to the MMKV value under "sp_adjustid". In those
 * fallback cases, unless the matching request flag is set, the id and attribution getters pass
 * Adjust's current value to a callback, and the current call still returns what it already had.
 * The other helpers parse a remote revenue config, send ad revenue, turn campaign strings into
 * in-app deep links, time deep-link navigation and record the first media source.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.bytedance.applog.AppLog;
import com.zenvovia.happy.look.DramaApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import java.util.List;

public abstract class AdjustSdkHelper {
    /**
     * An empty string means the id is not known yet, so getAdjustId falls through to the stored
     * value.
     */
    public static String adjustId = "";
    public static AdjustAttribution attribution;
    /**
     * Holds the start time in milliseconds of a pending deep link, or -1 when nothing is being
     * timed. reportDeeplinkDuration reads it and resets it.
     */
    public static long lastDeeplinkTime = -1;
    public static boolean adidRequested = false;
    public static boolean attributionRequested = false;
    public static final ActivityCallbacks sdkListener = new ActivityCallbacks(0);

    public static String getAdjustId() {
        try {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            StackTraceElement stackTraceElement = (StackTraceElement) ArraysKt.getOrNull(stackTrace, 1);
            if (stackTraceElement != null) {
                stackTraceElement.getMethodName();
            }
        } catch (Exception unused) {
        }
        String id = "";
        // The cached field wins. Otherwise the stored MMKV value is returned, or "" when none is
        // stored. In both fallback cases Adjust.getAdid() goes to a fresh AdidCallback unless
        // adidRequested is set. That callback cannot change the local id returned by this call.
        if (adjustId.length() > 0) {
            id = adjustId;
        } else {
            String stored = MMKV.defaultMMKV().getString("sp_adjustid", "");
            if (stored == null || stored.length() <= 0) {
                if (!adidRequested) {
                    new AdidCallback().onAdidRead(Adjust.getAdid());
                }
            } else {
                id = stored;
                if (!adidRequested) {
                    new AdidCallback().onAdidRead(Adjust.getAdid());
                }
            }
        }
        return id;
    }

    public static AdjustAttribution getAttribution() {
        try {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            StackTraceElement stackTraceElement = (StackTraceElement) ArraysKt.getOrNull(stackTrace, 1);
            if (stackTraceElement != null) {
                stackTraceElement.getMethodName();
            }
        } catch (Exception unused) {
        }
        // Returns the cached attribution or null. When it is null and no request is flagged,
        // Adjust's current attribution is handed to an AttributionCallback. The local is then
        // forced to null, so this call still returns null.
        AdjustAttribution adjustAttribution = attribution;
        if (adjustAttribution == null) {
            if (!attributionRequested) {
                new AttributionCallback().onAttributionRead(Adjust.getAttribution());
            }
            adjustAttribution = null;
        }
        Objects.toString(adjustAttribution);
        return adjustAttribution;
    }

    public static RevenueGrandConfig loadRevenueConfig() {
        // Reads the remote value under "ad_revenue_to_pay_config". A missing or empty value is
        // replaced by the built-in default JSON, which parses to validityPeriod 0 and grandCpm
        // 10.0.
        String configJson = RemoteConfig.getString("ad_revenue_to_pay_config");
        if (TextUtils.isEmpty(configJson)) {
            configJson = "{\"validity_period\":0,\"grand_cpm\":10,\"report_key\":\"YOUR_EVENT_TOKEN\"}";
        }
        Log.d("AdjustSdkHelperTAG", "grand config result: ".concat(configJson));
        try {
            // optInt, optDouble and optString fill missing keys with 0, NaN and "" instead of
            // failing. Only malformed JSON reaches the catch, which returns null, so callers must
            // handle null.
            JSONObject json = new JSONObject(configJson);
            int validityPeriod = json.optInt("validity_period");
            double grandCpm = json.optDouble("grand_cpm");
            String reportKey = json.optString("report_key");
            RevenueGrandConfig revenueGrandConfig = new RevenueGrandConfig();
            revenueGrandConfig.validityPeriod = validityPeriod;
            revenueGrandConfig.grandCpm = grandCpm;
            revenueGrandConfig.reportKey = reportKey;
            return revenueGrandConfig;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * A null attribution throws on the first field read inside the try. That exception is
     * swallowed, so no event is logged.
     */
    public static void reportAttribution(AdjustAttribution adjustAttribution) {
        try {
            HashMap map = new HashMap();
            map.put("trackerToken", adjustAttribution.trackerToken);
            map.put("trackerName", adjustAttribution.trackerName);
            map.put("network", adjustAttribution.network);
            map.put("campaign", adjustAttribution.campaign);
            map.put("adgroup", adjustAttribution.adgroup);
            map.put("creative", adjustAttribution.creative);
            map.put("clickLabel", adjustAttribution.clickLabel);
            map.put("adid", getAdjustId());
            map.put("costType", adjustAttribution.costType);
            map.put("costAmount", adjustAttribution.costAmount == null ? null : adjustAttribution.costAmount.toString());
            map.put("costCurrency", adjustAttribution.costCurrency);
            map.put("fbInstallReferrer", adjustAttribution.fbInstallReferrer);
            // Builds the "all" value as " key:value&" for each entry, in HashMap iteration order,
            // so the order is unspecified. Null values print as "null". For example, network=x and
            // campaign=y give " network:x& campaign:y&" or the reverse.
            Iterator it = map.entrySet().iterator();
            String summary = "";
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                summary = summary + " " + (String) entry.getKey() + ":" + (String) entry.getValue() + "&";
            }
            map.put("all", summary);
            Analytics.getInstance().logEvent("adjust_attribut_map", map);
        } catch (Exception unused) {
        }
    }

    public static boolean handleCampaignDeeplink(String str) {
        try {
            if (str == null) {
                str = "";
            }
            // Finds the first braced group of up to three slash-separated pairs, each a letter b,
            // s or c followed by digits. For example, "{b12/c3/s7}" yields b=12, c=3, s=7.
            MatchResult match = new Regex("\\{(?:([bsc])(\\d+)(?:/([bsc])(\\d+))?(?:/([bsc])(\\d+))?)?\\}").find(str, 0);
            if (match != null) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                List groups = match.getGroupValues();
                // Optional groups that did not match come back as empty strings, hence the length
                // checks. A repeated letter, as in "{b1/b2}", keeps the later number because put
                // overwrites.
                if (groups.size() > 2 && ((CharSequence) groups.get(1)).length() > 0) {
                    linkedHashMap.put(groups.get(1), groups.get(2));
                }
                if (groups.size() > 4 && ((CharSequence) groups.get(3)).length() > 0) {
                    linkedHashMap.put(groups.get(3), groups.get(4));
                }
                if (groups.size() > 6 && ((CharSequence) groups.get(5)).length() > 0) {
                    linkedHashMap.put(groups.get(5), groups.get(6));
                }
                String bookId = (String) linkedHashMap.get("b");
                // A deep link is built and handed off only when b is present. An empty "{}" or a
                // string with no braces returns false. A missing c defaults to "1", and s is
                // appended as spread_id only when present.
                if (bookId != null) {
                    String chapterId = (String) linkedHashMap.get("c");
                    if (chapterId == null) {
                        chapterId = "1";
                    }
                    String spreadId = (String) linkedHashMap.get("s");
                    String deepLink = "shorts://app.example/main?bookId=" + bookId + "&chapterId=" + chapterId;
                    if (spreadId != null) {
                        deepLink = deepLink + "&spread_id=" + spreadId;
                    }
                    linkedHashMap.toString();
                    BaseUtils.handleDeepLink(deepLink, DeepLinkType.adjust_conversion_deeplink, deepLink);
                    return true;
                }
            }
        } catch (Exception e) {
            if (DramaApplication.isDebug) {
                Log.e("AdjustSdkHelperTAG", "Failed to parse campaign data", e);
            }
        }
        return false;
    }

    public static void reportAdRevenue(String key, double revenue) {
        // With an empty or null key, nothing is tracked.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdjustEvent adjustEvent = new AdjustEvent(key);
        // The revenue is divided by 1000 before tracking. For example, 10.0 is sent as 0.01 in
        // USD.
        double d = revenue / ((double) 1000);
        Log.d("AdjustSdkHelperTAG", "reportAdRevenue revenue to pay event: " + d);
        adjustEvent.setRevenue(d, "USD");
        Adjust.trackEvent(adjustEvent);
    }

    public static void reportDeeplinkDuration(String deeplink) {
        try {
            long startTime = lastDeeplinkTime;
            // -1 means nothing is pending. A negative elapsed time, such as after a clock change,
            // logs nothing and keeps the start time. Integer division truncates, so 2999 ms is
            // reported as "2".
            if (startTime != -1) {
                long seconds = (System.currentTimeMillis() - startTime) / 1000;
                if (seconds >= 0) {
                    Analytics.getInstance().logEvent("deeplink_goto_time", MapsKt.mapOf(new Pair("deeplink_duration", String.valueOf(seconds)), new Pair("from", deeplink)));
                    lastDeeplinkTime = -1L;
                }
            }
        } catch (Exception unused) {
        }
    }

    public static void reportUserProperties() {
        try {
            String id = getAdjustId();
            // The id property is set only when an id is known, while the openudid property and the
            // session-ready call run every time. Any Exception or Error is swallowed, so a failure
            // in an early call skips the rest.
            if (id.length() != 0) {
                FirebaseAnalytics.getInstance(DramaApplication.getApp()).setUserProperty("appsflyer_device_id", id);
            }
            FirebaseAnalytics.getInstance(DramaApplication.getApp()).setUserProperty("openudid", OpenUDIDClient.getOpenUDID(DramaApplication.getApp()));
            AppHolder.getApplicationModel().onSessionReady();
        } catch (Exception | Error unused) {
        }
    }

    public static void recordMediaSource(String newMediaSource) {
        try {
            // Does work only while AppLaunchUtils.getMediaSource() is empty. Otherwise the call
            // returns without storing anything.
            if (TextUtils.isEmpty(AppLaunchUtils.getMediaSource())) {
                // These two organic sources are stored without the header update or the
                // "adjust_network" event.
                if (newMediaSource.equals("Organic") || newMediaSource.equals("Google Organic Search")) {
                    MMKV.defaultMMKV().putString("sp_media_source", newMediaSource);
                    return;
                }
                // Only a stored value of exactly "organic" is changed to "non_organic". The
                // default "null" string stands for no stored value.
                String organicValue = MMKV.defaultMMKV().getString("sp_organic_value", "null");
                if (!TextUtils.isEmpty(organicValue) && !Intrinsics.areEqual(organicValue, "null") && !Intrinsics.areEqual(organicValue, "non_organic") && Intrinsics.areEqual(organicValue, "organic")) {
                    MMKV.defaultMMKV().putString("sp_organic_value", "non_organic");
                }
                Analytics.getInstance().getClass();
                // The AppLog header update has its own try. A failure there still lets the source
                // be saved and the event be logged.
                try {
                    HashMap map = new HashMap();
                    map.put("my_media_source", newMediaSource);
                    AppLog.setHeaderInfo(map);
                } catch (Exception unused) {
                }
                MMKV.defaultMMKV().putString("sp_media_source", newMediaSource);
                Analytics.getInstance().logEvent("adjust_network", newMediaSource);
            }
        } catch (Exception unused2) {
        }
    }
}
