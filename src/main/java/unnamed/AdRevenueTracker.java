/*
 * Turns ad callback data into analytics and attribution events. reportAdEvent builds a parameter
 * map from AdEventData and sends eventName to each platform whose remote switch is on. For the
 * w_ad_imp impression event it also caches the data per placement and reports revenue. It then
 * feeds several stored running totals, each firing an event when it crosses a configured level: a
 * time-window total in preferences, a per-day total checked against a threshold list, an MMKV
 * total sent through Adjust, and a user ARPU total. getRemoteString and isEnabled supply the
 * remote config every step reads.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class AdRevenueTracker {
    /**
     * Formats today's date for the per-day accumulator key, so each calendar day gets its own key
     * and its running total starts again from zero.
     */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Last AdEventData seen per placement id, written on every impression; a later impression for
     * the same placement replaces the earlier entry.
     */
    public static final HashMap adImpressions = new HashMap<>();
    /**
     * Gate for the attribution part of impression handling: while null, no record is built and
     * nothing goes to Adjust or the ARPU total.
     */
    public static AppUtils prefs;

    /**
     * The parameter map and first reports are built only when context is present, but the
     * impression branch sits outside that check, so it runs even when context is null.
     */
    public static final void reportAdEvent(Context context, AdEventData data, String eventName) {
        if (context != null) {
            // Keys whose source field is null are left out, except sdk_name, m_sdk_name and
            // ad_placement, which are put even when their value is null.
            HashMap params = new HashMap<>();
            if (data != null) {
                String itemId = data.itemId;
                if (itemId != null) {
                    params.put("item_id", itemId);
                }
            }

            if (data != null) {
                String placementId = data.placementId;
                if (placementId != null) {
                    params.put("pid", placementId);
                }
            }

            if (data != null) {
                String sdkType = data.adType;
                if (sdkType != null) {
                    // Maps the ad type code to the reported type value
                    String t;
                    // Codes 1, 2, 3, 4, 7 and 8 become 0, 1, 3, 2, 5 and 6; any other string, such
                    // as "5", reports "4".
                    switch (sdkType) {
                        case "1":
                            t = "0";
                            break;
                        case "2":
                            t = "1";
                            break;
                        case "3":
                            t = "3";
                            break;
                        case "4":
                            t = "2";
                            break;
                        case "7":
                            t = "5";
                            break;
                        case "8":
                            t = "6";
                            break;
                        default:
                            t = "4";
                            break;
                    }

                    params.put("type", t);
                }
            }

            if (data != null) {
                params.put("sdk_name", data.sdkName);
            }

            if (data != null) {
                params.put("m_sdk_name", data.mediationSdkName);
            }

            if (data != null) {
                String mediationPlacementId = data.mediationPlacementId;
                if (mediationPlacementId != null) {
                    params.put("m_pid", mediationPlacementId);
                }
            }

            if (data != null) {
                String mediationEcpm = data.mediationEcpm;
                if (mediationEcpm != null) {
                    params.put("m_ecpm", mediationEcpm);
                }
            }

            if (data != null) {
                params.put("ad_placement", data.adPlacement);
            }

            // Each platform is sent the event only if its switch is on; isEnabled treats a missing
            // or empty switch as on, so with no config all three receive it.
            if (isEnabled(context, "report_platform_firebase")) {
                AnalyticsReporter.reportFirebase(context, eventName, null, params);
            }

            if (isEnabled(context, "report_platform_byteplus")) {
                AnalyticsReporter.reportByteplus(context, eventName, null, params);
            }

            if (isEnabled(context, "report_platform_ta")) {
                AnalyticsReporter.reportThinkingAnalytics(context, eventName, null, params, true);
            }
        }

        // TextUtils.equals accepts a null eventName and then simply skips the impression branch.
        if (TextUtils.equals(eventName, "w_ad_imp")) {
            adImpressions.put(data != null ? data.placementId : null, data);
            // Revenue work runs only when the impression carries a revenue; without one, the code
            // goes straight to the record step below.
            if ((data != null ? data.revenue : null) != null) {
                // Every impression with revenue first sends Ad_Impression_Revenue with value
                // revenue/1000, before the positivity check, so zero or negative revenue is
                // reported here too.
                reportRevenueEvent(context, "Ad_Impression_Revenue", data.revenue);
                double adRevenue = data.revenue;
                Log.d("TCUtil", "ready report reportADKeyEvent");
                // Zero, negative and NaN revenue skip both threshold trackers below, but still
                // reach the ad_impression event and the record step.
                if (!(adRevenue <= 0.0) && !Double.isNaN(adRevenue)) {
                    PreferenceStore store = PreferenceStore.getInstance();
                    if (!(adRevenue <= 0.0) && !Double.isNaN(adRevenue)) {
                        // Time-window tracker: the config gives validity_period in hours, the
                        // grand_cpm threshold and report_key; when the remote value is empty, the
                        // default is 168 hours and threshold 10.
                        String configJson = getRemoteString(context, "grand_total_cpm_config");
                        if (TextUtils.isEmpty(configJson)) {
                            configJson = "{\"validity_period\":168,\"grand_cpm\":10,\"report_key\":\"Total_Ads_Revenue_001\"}";
                        }

                        Log.d("TCUtil", "grand config result: ".concat(configJson));

                        RevenueGrandConfig config;
                        try {
                            JSONObject json = new JSONObject(configJson);
                            int validityPeriod = json.optInt("validity_period");
                            double grandCpm = json.optDouble("grand_cpm");
                            String reportKey = json.optString("report_key");
                            config = new RevenueGrandConfig();
                            config.validityPeriod = validityPeriod;
                            config.grandCpm = grandCpm;
                            config.reportKey = reportKey;
                        } catch (Exception e) {
                            // Malformed JSON turns this tracker off for the call instead of
                            // falling back to the default config.
                            config = null;
                        }

                        if (config != null) {
                            double grandCpm = config.grandCpm;
                            if (!(grandCpm <= 0.0)) {
                                Log.d("TCUtil", "grandTotalEcpm: " + grandCpm + " , " + store.prefs.getLong("first_launch", 0L));
                                // The window is measured from the stored first_launch time; hours
                                // times 3600000 gives milliseconds, so 168 becomes 604800000,
                                // seven days. A missing first_launch reads as 0, which puts every
                                // call beyond the window.
                                if (System.currentTimeMillis() - store.prefs.getLong("first_launch", 0L) >= config.validityPeriod * 3600000) {
                                    Log.d("TCUtil", "beyond validity period");
                                } else {
                                    // The running total is kept as a float in TaichiTroasCache.
                                    // Example with threshold 10: cache 7.5 plus revenue 3 gives
                                    // 10.5, which sends report_key with value 0.0105 and clears
                                    // the cache; cache 4 plus 3 just stores 7.
                                    double total = store.prefs.getFloat("TaichiTroasCache", 0) + adRevenue;
                                    if (total >= grandCpm) {
                                        Double totalRevenue = total;
                                        reportRevenueEvent(context, config.reportKey, totalRevenue);
                                        store.prefs.edit().putFloat("TaichiTroasCache", 0.0F).apply();
                                    } else {
                                        store.prefs.edit().putFloat("TaichiTroasCache", (float) total).apply();
                                    }
                                }
                            }
                        }
                    }

                    // Per-day ladder: c_e_value is a pipe-separated list of thresholds such as
                    // 5|10|20. Any entry that fails to parse makes the whole list null, which
                    // skips this tracker for the call.
                    ArrayList ecpmList;
                    try {
                        String ecpmValues = getRemoteString(context, "c_e_value");
                        if (!TextUtils.isEmpty(ecpmValues)) {
                            List parts = StringsKt.split(ecpmValues, new String[]{"|"}, false, 0);
                            ecpmList = new ArrayList<>();
                            for (String part : (List<String>) parts) {
                                ecpmList.add(Double.valueOf(Double.parseDouble(part)));
                            }
                        } else {
                            ecpmList = null;
                        }
                    } catch (Exception e) {
                        ecpmList = null;
                    }

                    if (ecpmList != null) {
                        Log.d("TCUtil", "has get ecpms data: " + ecpmList);
                        // The day total is saved before the thresholds are checked. previous keeps
                        // the value from before this impression, so each threshold fires only on
                        // the impression that crosses it.
                        String dayKey = "KEY_CURRENT_ONE_DAY_AD_ALL_ECPM_" + dayFormat.format(new Date());
                        float cache = store.prefs.getFloat(dayKey, 0);
                        double previous = cache;
                        float current = (float) (previous + adRevenue);
                        store.prefs.edit().putFloat(dayKey, current).apply();
                        Log.d("TCUtil", ecpmList + ", " + cache + ", " + adRevenue);
                        Iterator iterator = ecpmList.iterator();
                        int value = 0;

                        while (iterator.hasNext()) {
                            int next = value + 1;
                            double ecpm = ((Number) iterator.next()).doubleValue();
                            // Example: previous 8 plus revenue 3 gives current 11. With list
                            // 5|10|20, only 10 lies in (8, 11], so index 1 fires once. One large
                            // impression can cross several thresholds and fires each of them.
                            if (previous < ecpm && current >= ecpm) {
                                String sdkType;
                                // The label depends on the position in the list, not on the
                                // threshold value: positions 0 to 3 get Top50 to Top20, and
                                // position 4 and beyond all get Top10Percent.
                                if (value == 0) {
                                    sdkType = "AdLTV_OneDay_Top50Percent";
                                } else if (value == 1) {
                                    sdkType = "AdLTV_OneDay_Top40Percent";
                                } else if (value == 2) {
                                    sdkType = "AdLTV_OneDay_Top30Percent";
                                } else if (value == 3) {
                                    sdkType = "AdLTV_OneDay_Top20Percent";
                                } else {
                                    sdkType = "AdLTV_OneDay_Top10Percent";
                                }

                                Log.d("TCUtil", value + ", " + sdkType + ", " + adRevenue + ", " + ecpmList);
                                if (context != null) {
                                    HashMap eventParams = new HashMap<>();
                                    eventParams.put("currency", "USD");
                                    // The event value is the crossed threshold divided by 1000 (10
                                    // becomes 0.01), not the impression's own revenue.
                                    eventParams.put("value", ecpm / 1000);
                                    if (isEnabled(context, "report_platform_firebase")) {
                                        AnalyticsReporter.reportFirebase(context, sdkType, null, eventParams);
                                    }

                                    if (isEnabled(context, "report_platform_appsflyer")) {
                                        AnalyticsReporter.reportAppsFlyer(context, sdkType, null, eventParams, true);
                                    }

                                    if (isEnabled(context, "report_platform_byteplus")) {
                                        AnalyticsReporter.reportByteplus(context, sdkType, null, eventParams);
                                    }

                                    if (isEnabled(context, "report_platform_ta")) {
                                        AnalyticsReporter.reportThinkingAnalytics(context, sdkType, null, eventParams, true);
                                    }

                                    // Unlike the first report block, this one also sends to
                                    // AppsFlyer and Adjust, each behind its own switch.
                                    if (isEnabled(context, "report_platform_adjust")) {
                                        AnalyticsReporter.reportAdjust(context, sdkType, eventParams);
                                    }
                                }
                            }

                            value = next;
                        }
                    }
                }

                // Firebase ad_impression event, with format names taken from the same type codes
                // as above. Any exception thrown here, including a switch on a null adType, drops
                // only this event.
                try {
                    if (isEnabled(context, "report_ad_imp_firebase")) {
                        String adSource = ContextHelper.formatSdkName(data.mediationSdkName);
                        HashMap param = new HashMap<>();
                        String adPlatform = ContextHelper.formatSdkName(data.sdkName);
                        param.put("ad_platform", adPlatform);
                        param.put("ad_source", adSource);
                        String adFormat;
                        switch (data.adType) {
                            case "1":
                                adFormat = "banner";
                                break;
                            case "2":
                                adFormat = "interstitial";
                                break;
                            case "3":
                                adFormat = "native";
                                break;
                            case "4":
                                adFormat = "reward";
                                break;
                            case "7":
                                adFormat = "splash";
                                break;
                            case "8":
                                adFormat = "feedList";
                                break;
                            default:
                                adFormat = "unknown";
                                break;
                        }

                        param.put("ad_format", adFormat);
                        // ad_unit_name joins the formatted platform name and itemId with an
                        // underscore; value is revenue/1000 in USD.
                        param.put("ad_unit_name", adPlatform + "_" + data.itemId);
                        param.put("value", data.revenue.doubleValue() / 1000);
                        param.put("currency", "USD");
                        AnalyticsReporter.reportFirebase(context, "ad_impression", null, param);
                    }
                } catch (Exception e) {
                }
            }

            if (prefs != null) {
                AdRevenueRecord record;
                if (data != null) {
                    String sdkName = data.sdkName;
                    try {
                        // The five listed sdkName values build records through buildRecord with a
                        // fixed source label. Any other name builds one directly, passing both
                        // names through networkName. A failure while building leaves record null,
                        // which skips all Adjust and ARPU work.
                        if (TextUtils.equals(sdkName, "62")) {
                            record = AdRevenueRecord.buildRecord(data, "topon_sdk");
                        } else if (TextUtils.equals(sdkName, "63")) {
                            record = AdRevenueRecord.buildRecord(data, "tradplus");
                        } else if (TextUtils.equals(sdkName, "3")) {
                            record = AdRevenueRecord.buildRecord(data, "meta");
                        } else if (TextUtils.equals(sdkName, "49")) {
                            record = AdRevenueRecord.buildRecord(data, "pangle");
                        } else if (TextUtils.equals(sdkName, "taurusx")) {
                            record = AdRevenueRecord.buildRecord(data, "taurusx");
                        } else {
                            record = new AdRevenueRecord(AdRevenueRecord.networkName(sdkName), data.revenue, AdRevenueRecord.networkName(data.mediationSdkName), data.placementId, data.mediationPlacementId);
                        }
                    } catch (Exception e) {
                        record = null;
                    }
                } else {
                    record = null;
                }

                Log.d("AdjustSdkHelperTAG", "reportAdRevenue: " + record);
                if (record != null) {
                    Log.d("AdjustSdkHelperTAG", "reportTrackAdRevenue: " + record);

                    try {
                        String sdkType = RemoteConfig.getString("report_ad_revenue_to_adjust_config");
                        // When the remote value is empty, the default JSON has enable false, so
                        // this block sends nothing unless configured.
                        String adjustConfig = TextUtils.isEmpty(sdkType) ? "{\"enable\":false,\"s2s_token\":\"\"}" : sdkType;
                        JSONObject totalAdjustReportRevenueConfig = new JSONObject(adjustConfig);
                        boolean totalAdjustReportRevenueEnable = totalAdjustReportRevenueConfig.optBoolean("enable");
                        String s2sToken = totalAdjustReportRevenueConfig.optString("s2s_token");
                        if (totalAdjustReportRevenueEnable) {
                            // Sources outside the five listed labels go to Adjust's client
                            // ad-revenue API. A listed source goes server-to-server instead, as a
                            // task posted on MessageDispatcher with zero delay, and only when
                            // s2s_token is non-empty.
                            if (!TextUtils.equals(record.source, "tradplus") && !TextUtils.equals(record.source, "topon")
                                    && !TextUtils.equals(record.source, "taurusx") && !TextUtils.equals(record.source, "meta")
                                    && !TextUtils.equals(record.source, "pangle")) {
                                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(record.source);
                                // Adjust receives revenue/1000 in USD, so 2.4 becomes 0.0024.
                                adjustAdRevenue.setRevenue(record.revenue / 1000, "USD");
                                adjustAdRevenue.setAdRevenueNetwork(record.network);
                                adjustAdRevenue.setAdRevenueUnit(record.unit);
                                adjustAdRevenue.setAdRevenuePlacement(record.placement);
                                AppLog2.log("AdjustSdkHelperTAG",
                                        "reportAdRevenue adjustRevenueData: " + adjustAdRevenue.source + " "
                                        + adjustAdRevenue.revenue + " " + adjustAdRevenue.adRevenueNetwork + " "
                                        + adjustAdRevenue.adRevenueUnit + " " + adjustAdRevenue.adRevenuePlacement);
                                Adjust.trackAdRevenue(adjustAdRevenue);
                            } else if (!TextUtils.isEmpty(s2sToken)) {
                                double s2sRevenue = record.revenue / 1000;
                                String network = record.network;
                                S2sRevenueTask task = new S2sRevenueTask(s2sRevenue, network, s2sToken);
                                Handler handler = MessageDispatcher.handler;
                                synchronized (MessageDispatcher.class) {
                                    MessageDispatcher.postDelayed(0L, task);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    // A second running total, kept in MMKV under revenue_to_pay, with config from
                    // loadRevenueConfig and the window measured from sp_first_launched_ts. The
                    // total passed to reportAdRevenue is not divided by 1000 here. A null revenue
                    // counts as 0 and skips this tracker.
                    double revenueValue = record.revenue != null ? record.revenue.doubleValue() : 0.0;
                    if (!(revenueValue <= 0.0)) {
                        try {
                            RevenueGrandConfig grandConfig = AdjustSdkHelper.loadRevenueConfig();
                            if (grandConfig != null) {
                                double grandEcpm = grandConfig.grandCpm;
                                if (!(grandEcpm <= 0.0)) {
                                    long firstLaunched = MMKV.defaultMMKV().getLong("sp_first_launched_ts", 0L);
                                    Log.d("AdjustSdkHelperTAG", "grandTotalEcpm: " + grandEcpm + " , " + firstLaunched);
                                    if (System.currentTimeMillis() - firstLaunched >= grandConfig.validityPeriod * 3600000) {
                                        Log.d("AdjustSdkHelperTAG", "beyond validity period");
                                    } else {
                                        float previousRevenue = MMKV.defaultMMKV().getFloat("revenue_to_pay", 0.0F);
                                        double currentRevenue = previousRevenue + revenueValue;
                                        Log.d("AdjustSdkHelperTAG",
                                                "previous ad revenue: " + previousRevenue + "  current ad revenue: " + currentRevenue);
                                        // Crossing the threshold resets revenue_to_pay to 0;
                                        // otherwise the new total is stored. commit follows each
                                        // put.
                                        if (currentRevenue >= grandEcpm) {
                                            AdjustSdkHelper.reportAdRevenue(grandConfig.reportKey, currentRevenue);
                                            MMKV mmkv = MMKV.defaultMMKV();
                                            mmkv.putFloat("revenue_to_pay", 0.0F);
                                            mmkv.commit();
                                        } else {
                                            MMKV mmkv = MMKV.defaultMMKV();
                                            mmkv.putFloat("revenue_to_pay", (float) currentRevenue);
                                            mmkv.commit();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Every record also produces a plain Adjust event worth revenue/1000. Its
                    // token comes from adjust_adrevenue_token, falling back to the literal
                    // ADJUST_EVENT_TOKEN when that value is empty or unreadable.
                    Double eventRevenue = record.revenue;
                    String adRevenueToken;
                    try {
                        adRevenueToken = RemoteConfig.getString("adjust_adrevenue_token");
                        if (TextUtils.isEmpty(adRevenueToken)) {
                            adRevenueToken = "ADJUST_EVENT_TOKEN";
                        }
                    } catch (Exception e) {
                        adRevenueToken = "ADJUST_EVENT_TOKEN";
                    }

                    try {
                        if (!TextUtils.isEmpty(adRevenueToken)) {
                            AdjustEvent adjustEvent = new AdjustEvent(adRevenueToken);
                            double revenue = eventRevenue / 1000;
                            Log.d("AdjustSdkHelperTAG", "reportAdRevenue revenue: " + revenue);
                            adjustEvent.setRevenue(revenue, "USD");
                            Adjust.trackEvent(adjustEvent);
                        }
                    } catch (Exception e) {
                    }
                }

                // User ARPU tracker: validity is counted in days since first launch, and
                // report_key names both the analytics event and the MMKV flag that blocks the
                // event once it has been sent.
                if (record != null) {
                    try {
                        double arpuRevenue = record.revenue.doubleValue();
                        String arpuConfig = RemoteConfig.getString("ad_revenue_to_config");
                        Log.d("BuyingEventUtil", "reportUserArpu grand config result: ".concat(arpuConfig));
                        JSONObject json = new JSONObject(arpuConfig);
                        int validityPeriod = json.optInt("validity_period_day");
                        if (AppLaunchUtils.daysSinceFirstLaunch() >= validityPeriod) {
                            Log.d("BuyingEventUtil", "reportUserArpu beyond validity period");
                        } else {
                            // With repeat true, each crossing resets revenue_user_arpu to 0 so the
                            // event can fire again. With repeat false, the flag is set instead,
                            // and the reportedKey check ends every later run for that key.
                            boolean isRepeat = json.optBoolean("repeat");
                            String reportKey = json.optString("report_key");
                            String reportedKey = "revenue_user_arpu_report_" + reportKey;
                            if (MMKV.defaultMMKV().getBoolean(reportedKey, false)) {
                                Log.d("BuyingEventUtil", "reportUserArpu already reported");
                            } else {
                                double grandEcpm = json.optDouble("grand_ecpm");
                                float totalArpu = MMKV.defaultMMKV().getFloat("revenue_user_arpu", 0.0F);
                                double currentArpu = totalArpu + arpuRevenue;
                                Log.d("BuyingEventUtil", "previous ad revenue: " + totalArpu + "  current ad revenue: " + currentArpu);
                                // Example with grand_ecpm 50: a stored 45 plus 8 gives 53, which
                                // sends an Adjust event worth 0.053 when adjust_token is set, then
                                // reports report_key to Analytics; a stored 20 plus 8 just saves
                                // 28.
                                if (currentArpu >= grandEcpm) {
                                    String adjustToken = json.optString("adjust_token");
                                    if (!TextUtils.isEmpty(adjustToken)) {
                                        AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
                                        double payRevenue = currentArpu / 1000;
                                        Log.d("AdjustSdkHelperTAG", "reportAdRevenue revenue to pay event: " + payRevenue);
                                        adjustEvent.setRevenue(payRevenue, "USD");
                                        Adjust.trackEvent(adjustEvent);
                                    }

                                    Analytics.getInstance().reportEvent(reportKey);
                                    if (isRepeat) {
                                        MMKV mmkv = MMKV.defaultMMKV();
                                        mmkv.putFloat("revenue_user_arpu", 0.0F);
                                        mmkv.commit();
                                    } else {
                                        String reportedFlagKey = "revenue_user_arpu_report_" + reportKey;
                                        MMKV.defaultMMKV().putBoolean(reportedFlagKey, true);
                                    }
                                } else {
                                    MMKV mmkv = MMKV.defaultMMKV();
                                    mmkv.putFloat("revenue_user_arpu", (float) currentArpu);
                                    mmkv.commit();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Calls init on the AdManager instance before every read, then returns the remote value. A
     * null value or any exception gives an empty string, so callers never receive null.
     */
    public static String getRemoteString(Context context, String key) {
        try {
            AdManager manager = AdManager.getInstance(context);
            manager.init();
            String value = RemoteConfig.getString(key);
            if (value != null) {
                return value;
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A missing or empty value counts as enabled. Otherwise only a case-insensitive "true"
     * enables, so a value such as "yes" or "1" disables.
     */
    public static boolean isEnabled(Context context, String key) {
        String value = getRemoteString(context, key);
        try {
            if (!TextUtils.isEmpty(value)) {
                return Boolean.parseBoolean(value);
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Revenue event sent to Firebase only, with value revenue/1000 in USD, and nothing without a
     * context. revenue must be non-null, because it is unboxed for the division.
     */
    public static void reportRevenueEvent(Context context, String key, Double revenue) {
        if (context != null) {
            HashMap params = new HashMap<>();
            params.put("currency", "USD");
            params.put("value", revenue / 1000);
            if (isEnabled(context, "report_platform_firebase")) {
                AnalyticsReporter.reportFirebase(context, key, null, params);
            }
        }
    }
}
