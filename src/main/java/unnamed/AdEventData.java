package unnamed;

/**
 * One ad event as AdRevenueTracker reports it. adType is the format's code ("1" banner, "2"
 * interstitial, "3" native, "4" rewarded, "7" splash); revenue is the impression's eCPM.
 */
public final class AdEventData {
    public String itemId;
    public String placementId;
    public String adType;
    public String sdkName;
    public String mediationSdkName;
    public String mediationPlacementId;
    public String mediationEcpm;
    public String adPlacement;
    public Double revenue;
}
