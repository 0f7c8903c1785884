/* Stand-in for the Pangle SDK (not served): the revenue of a shown ad: each placeholder ad earns
 * 0.0025 USD, and its winning bid was 0.0025 per thousand.
 */
package com.bytedance.sdk.openadsdk.api.model;

public class PAGRevenueInfo {
    private final PAGAdEcpmInfo showEcpm;
    private final PAGAdEcpmInfo winEcpm;

    public PAGRevenueInfo(String slotId, String format) {
        showEcpm = new PAGAdEcpmInfo(slotId, format, "0.0025");
        winEcpm = new PAGAdEcpmInfo(slotId, format, "0.0025");
    }

    public PAGAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public PAGAdEcpmInfo getWinEcpm() {
        return winEcpm;
    }
}
