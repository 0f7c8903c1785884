package unnamed;

/**
 * An AdMob paid event as a revenue report: the value arrives in micros of its currency, so
 * 2,500 micros is 0.0025.
 */
public final class AdRevenueEvent extends RevenueReport {
    public final long valueMicros;
    public final String sourceInstanceName;

    public AdRevenueEvent(String slotId, long valueMicros, String currencyCode, int precisionType, String adUnitId,
                          String reportSlotId, String name, String versionName, String adapterName, String placement,
                          String sourceInstanceName) {
        this.offerName = slotId;
        this.valueMicros = valueMicros;
        this.revenue = valueMicros / 1E06;
        this.currency = currencyCode;
        this.precision = String.valueOf(precisionType);
        this.adUnit = adUnitId;
        this.type = reportSlotId;
        this.network = name;
        this.version = versionName;
        this.adnName = adapterName;
        this.scenario = placement;
        this.sourceInstanceName = sourceInstanceName;
    }
}
