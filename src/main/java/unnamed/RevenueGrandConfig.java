package unnamed;

/**
 * The remote "ad_revenue_to_pay_config" (AdjustSdkHelper.loadRevenueConfig): the window in hours,
 * the cumulative CPM threshold and the Adjust event token to report under.
 */
public final class RevenueGrandConfig {
    public int validityPeriod;
    public double grandCpm;
    public String reportKey;
}
