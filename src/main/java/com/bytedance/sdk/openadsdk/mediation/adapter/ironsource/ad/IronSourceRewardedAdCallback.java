/*
 * Relays show, click, dismiss, show-failure, revenue and reward events from an
 * IronSourceRewardedBase to the reward callback of the owning IronSourceRewardedAd. Each event
 * reads ad.pagmRewardAdCallback when it fires and is dropped if that callback is null.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.HashMap;

class IronSourceRewardedAdCallback implements PAGMRewardAdCallback{
    final IronSourceRewardedAd ad;

    public IronSourceRewardedAdCallback(IronSourceRewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onUserEarnedReward(@NonNull PAGMRewardItem rewardItem) {
        if(ad.pagmRewardAdCallback != null) {
            // The incoming reward item is ignored; the callback always gets a new PAGMRewardItem
            // built from 1 and an empty string.
            ad.pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1, ""));
        }
    }

    /**
     * Reward failures are not forwarded, so the mediation callback only hears about successful
     * rewards.
     */
    @Override
    public void onUserEarnedRewardFail(@NonNull PAGMErrorModel model) {

    }

    @Override
    public void onAdReturnRevenue(final HashMap<String, String> revenueReportInfoList) {
        // The revenue map is passed through as received and may be null.
        if(ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdReturnRevenue(revenueReportInfoList);
        }
    }

    @Override
    public void onAdShowed() {
        if(ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdShowed();
        }
    }

    @Override
    public void onAdClicked() {
        if(ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        if(ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onAdShowFailed(@NonNull PAGMErrorModel error) {
        if(ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdShowFailed(error);
        }
    }
}
