package unnamed;

import com.adjust.sdk.AdjustConfig;

/**
 * One impression's revenue as AdRevenueTracker reports it to Adjust: the revenue source (the
 * mediation SDK, as Adjust names it), the revenue (an eCPM, per mille), the network that filled
 * the ad, the ad unit and the placement.
 */
public final class AdRevenueRecord {
    public final String source;
    public final Double revenue;
    public final String network;
    public final String unit;
    public final String placement;

    public AdRevenueRecord(String source, Double revenue, String network, String unit, String placement) {
        this.source = source;
        this.revenue = revenue;
        this.network = network;
        this.unit = unit;
        this.placement = placement;
    }

    /** A record of a known mediation SDK: source is the name it is reported under. */
    public static AdRevenueRecord buildRecord(AdEventData data, String source) {
        return new AdRevenueRecord(source, data.revenue, networkName(data.mediationSdkName), data.placementId, data.mediationPlacementId);
    }

    /**
     * The name an SDK is reported under: Adjust's ad revenue sources for the mediation SDKs it
     * knows (AppLovin MAX, AdMob, ironSource), short names for the numeric SDK codes, and any other
     * name as it is. null stays null.
     */
    public static String networkName(String sdkName) {
        if (sdkName == null) {
            return null;
        }
        switch (sdkName) {
            case "applovin":
            case "max":
                return AdjustConfig.AD_REVENUE_APPLOVIN_MAX;
            case "admob":
                return AdjustConfig.AD_REVENUE_ADMOB;
            case "ironsource":
                return AdjustConfig.AD_REVENUE_IRONSOURCE;
            case "62":
                return "topon";
            case "63":
                return "tradplus";
            case "3":
                return "meta";
            case "49":
                return "pangle";
            default:
                return sdkName;
        }
    }

    @Override
    public String toString() {
        return "AdRevenueRecord{source=" + source + ", revenue=" + revenue + ", network=" + network + ", unit=" + unit
                + ", placement=" + placement + "}";
    }
}
