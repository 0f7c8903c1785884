/* Stand-in for the Pangle SDK (not served): an app-open ad. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGAppOpenAd extends PangleAd {
    PAGAppOpenAd(String slotId) {
        super(slotId, "AppOpenAd");
    }

    /**
     * Ignores the request and its timeout, unlike the real SDK.
     */
    public static void loadAd(String slotId, PAGAppOpenRequest request, PAGAppOpenAdLoadCallback callback) {
        load(new PAGAppOpenAd(slotId), callback);
    }

    public void setAdInteractionCallback(PAGAppOpenAdInteractionCallback callback) {
        setCallback(callback);
    }
}
