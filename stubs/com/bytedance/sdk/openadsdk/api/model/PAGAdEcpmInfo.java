/* Stand-in for the Pangle SDK (not served): the eCPM of a shown (or winning) ad. */
package com.bytedance.sdk.openadsdk.api.model;

public class PAGAdEcpmInfo {
    private final String adUnit;
    private final String adFormat;
    private final String revenue;

    public PAGAdEcpmInfo(String adUnit, String adFormat, String revenue) {
        this.adUnit = adUnit;
        this.adFormat = adFormat;
        this.revenue = revenue;
    }

    /**
     * A constant here; the real SDK names the network that served the ad.
     */
    public String getAdnName() {
        return "pangle";
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getPlacement() {
        return adUnit;
    }

    public String getPrecision() {
        return "estimated";
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getRevenue() {
        return revenue;
    }
}
