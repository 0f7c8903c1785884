/* Stand-in for the Pangle SDK (not served): a rewarded ad; a shown ad rewards 1 coin before it is dismissed. */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGRewardedAd extends PangleAd {
    PAGRewardedAd(String slotId) {
        super(slotId, "RewardedVideo");
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadCallback callback) {
        load(new PAGRewardedAd(slotId), callback);
    }

    public void setAdInteractionCallback(PAGRewardedAdInteractionCallback callback) {
        setCallback(callback);
    }

    @Override
    protected void onCompleted(PAGAdInteractionCallback callback) {
        ((PAGRewardedAdInteractionCallback) callback).onUserEarnedReward(new PAGRewardItem(1, "coin"));
    }
}
