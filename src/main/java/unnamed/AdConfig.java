package unnamed;

/**
 * One placement (pid) as the ad manager runs it: its name, its format ("splash", "interstitial",
 * "reward", "native" or "banner"), the network that serves it and that network's unit id. A
 * banner may be collapsible at the "top" or "bottom".
 */
public final class AdConfig {
    public String name;
    public String slotId;
    public String provider;
    public String adUnitId;
    public String collapsiblePosition;
    public boolean uniqueCollapsibleRequest;

    public AdConfig(String name, String slotId, String provider, String adUnitId) {
        this.name = name;
        this.slotId = slotId;
        this.provider = provider;
        this.adUnitId = adUnitId;
    }
}
