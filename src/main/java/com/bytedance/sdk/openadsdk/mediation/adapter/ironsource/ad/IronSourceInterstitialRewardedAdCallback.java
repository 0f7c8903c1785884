/*
 * Relays show, click, dismiss, show-failure and revenue events from an IronSourceRewardedBase to
 * the interstitial callback of the owning IronSourceInterstitialRewardedAd. Reward results are not
 * passed on, so the interstitial caller never learns whether a reward was earned.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.HashMap;

class IronSourceInterstitialRewardedAdCallback implements PAGMRewardAdCallback {
    /**
     * The owning ad is kept rather than its callback, so each event reads
     * ad.pagmInterstitialAdCallback when it fires and reaches a callback attached after load.
     */
    final IronSourceInterstitialRewardedAd ad;

    public IronSourceInterstitialRewardedAdCallback(IronSourceInterstitialRewardedAd ad) {
        this.ad = ad;
    }

    /**
     * Both reward methods are empty because the interstitial callback only receives the events
     * relayed below.
     */
    @Override
    public void onUserEarnedReward(@NonNull PAGMRewardItem rewardItem) {

    }

    @Override
    public void onUserEarnedRewardFail(@NonNull PAGMErrorModel model) {

    }

    @Override
    public void onAdReturnRevenue(final HashMap<String, String> revenueReportInfoList) {
        // A null callback means no listener is attached, and the event is dropped.
        if(ad.pagmInterstitialAdCallback != null) {
            ad.pagmInterstitialAdCallback.onAdReturnRevenue(revenueReportInfoList);
        }
    }

    @Override
    public void onAdShowed() {
        if(ad.pagmInterstitialAdCallback != null) {
            ad.pagmInterstitialAdCallback.onAdShowed();
        }
    }

    @Override
    public void onAdClicked() {
        if(ad.pagmInterstitialAdCallback != null) {
            ad.pagmInterstitialAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        if(ad.pagmInterstitialAdCallback != null) {
            ad.pagmInterstitialAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onAdShowFailed(@NonNull PAGMErrorModel error) {
        if(ad.pagmInterstitialAdCallback != null) {
            ad.pagmInterstitialAdCallback.onAdShowFailed(error);
        }
    }
}
