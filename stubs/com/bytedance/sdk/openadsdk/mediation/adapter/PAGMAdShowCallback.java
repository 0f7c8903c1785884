/*
 * Stand-in for the Pangle SDK's mediation API (not served): the events an adapter ad reports
 * while it is shown. The SDK sets one on the ad before showing it.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter;

import java.util.HashMap;

public interface PAGMAdShowCallback {
    void onAdShowed();

    void onAdReturnRevenue(HashMap<String, String> revenueInfo);

    void onAdClicked();

    void onAdDismissed();

    void onAdShowFailed(PAGMErrorModel error);
}
