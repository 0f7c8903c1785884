/* Stand-in for the Pangle SDK (not served): an interstitial. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGInterstitialAd extends PangleAd {
    PAGInterstitialAd(String slotId) {
        super(slotId, "Interstitial");
    }

    /**
     * loadAd ignores the request, so its extras never reach the load, unlike Pangle.
     */
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadCallback callback) {
        load(new PAGInterstitialAd(slotId), callback);
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) {
        setCallback(callback);
    }
}
