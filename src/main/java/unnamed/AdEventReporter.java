/*
 * Turns the ad layer's events into AdEventData records and hands each to
 * AdRevenueTracker.reportAdEvent under its own event name. event() fills the fields common to
 * every report: placement name, format code and provider. Each report method then sets only the
 * extra fields its event needs and leaves the rest null. reportRevenue also scales the impression
 * value to an eCPM before sending it.
 */
package unnamed;

import android.content.Context;

/**
 * Sends the ad layer's events to AdRevenueTracker: requests, shows, clicks, closes, load failures
 * and, as "w_ad_imp", each impression with its revenue.
 */
public class AdEventReporter {

    /** The format's code in AdEventData. */
    public static String typeCode(String format) {
        // A null format maps to "0", the same as an unknown one.
        if (format == null) {
            return "0";
        }
        // Matching is exact and case-sensitive, so "Reward" or "rewarded" fall to "0"; note that
        // native is "3" and reward "4".
        switch (format) {
            case "banner":
                return "1";
            case "interstitial":
                return "2";
            case "reward":
                return "4";
            case "native":
                return "3";
            case "splash":
                return "7";
            default:
                return "0";
        }
    }

    /**
     * The placement name goes in placementId and the provider in sdkName; itemId, the mediation
     * fields, revenue and adPlacement stay null unless the caller sets them.
     */
    private static AdEventData event(String name, String provider, String format) {
        AdEventData data = new AdEventData();
        data.placementId = name;
        data.adType = typeCode(format);
        data.sdkName = provider;
        return data;
    }

    public void reportLoadStart(Context context, String name, String provider, String format) {
        AdRevenueTracker.reportAdEvent(context, event(name, provider, format), "w_ad_request");
    }

    public void reportShow(Context context, String name, String provider, String format) {
        AdRevenueTracker.reportAdEvent(context, event(name, provider, format), "w_ad_show");
    }

    public void reportClick(Context context, String name, String provider, String format, String adUnitId, String adnName, String requestId) {
        AdEventData data = event(name, provider, format);
        // A click reuses itemId for the request id, which lets it be matched to the impression
        // reported with the same requestId.
        data.itemId = requestId;
        data.mediationPlacementId = adUnitId;
        data.mediationSdkName = adnName;
        AdRevenueTracker.reportAdEvent(context, data, "w_ad_click");
    }

    public void reportDismiss(Context context, String name, String provider, String format, String adUnitId) {
        AdEventData data = event(name, provider, format);
        data.mediationPlacementId = adUnitId;
        // A close carries only the network unit id, with no request id or network name.
        AdRevenueTracker.reportAdEvent(context, data, "w_ad_close");
    }

    public void reportLoadFailed(Context context, String name, String provider, String format, String reason) {
        AdEventData data = event(name, provider, format);
        // For a failure, itemId holds the failure reason text instead of a request id.
        data.itemId = reason;
        AdRevenueTracker.reportAdEvent(context, data, "w_ad_fail");
    }

    /** One impression with its value (USD); the tracker gets it as an eCPM. */
    public void reportRevenue(Context context, String name, String provider, String format, String adUnitId, String requestId,
                              double revenue, String adnName, String placement) {
        AdEventData data = event(name, provider, format);
        data.itemId = requestId;
        data.mediationPlacementId = adUnitId;
        data.mediationSdkName = adnName;
        // Per-impression value times 1000 is the eCPM: 0.0025 USD gives 2.5, so mediationEcpm
        // becomes "2.5".
        data.revenue = revenue * 1000;
        data.mediationEcpm = String.valueOf(data.revenue);
        // placement is where the ad was shown, for example "shorts_swipe", kept apart from the pid
        // in placementId.
        data.adPlacement = placement;
        AdRevenueTracker.reportAdEvent(context, data, "w_ad_imp");
    }
}
