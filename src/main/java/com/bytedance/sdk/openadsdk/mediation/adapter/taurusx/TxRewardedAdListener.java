/*
 * Maps TaurusX rewarded-ad events onto TxRewardedAd's callbacks. A load failure goes to the load
 * callback. Clicks, shows, show failures, closes and reward outcomes go to pagmRewardAdCallback.
 * Video start and completion are not forwarded. Every forward checks that the target callback is
 * set.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.taurusx.tax.api.OnTaurusXRewardListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXRewardedAds;

class TxRewardedAdListener implements OnTaurusXRewardListener {

    final TxRewardedAd ad;

    public TxRewardedAdListener(TxRewardedAd ad) {
        this.ad = ad;
    }
    @Override
    public void onAdLoaded() {
        if (ad.mCallback != null) {
            ad.mCallback.onSuccess(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
        // The load failure copies the SDK error code and message unchanged.
        if (ad.mCallback != null) {
            ad.mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
        }
    }

    @Override
    public void onAdClicked() {
        if (ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdShown() {
        if (ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed(TaurusXAdError taurusXAdError) {
        if (ad.pagmRewardAdCallback != null) {
            // A show failure is reported with the SDK's own code and message.
            ad.pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
        }
    }

    @Override
    public void onAdClosed() {
        if (ad.pagmRewardAdCallback != null) {
            ad.pagmRewardAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onRewarded(TaurusXRewardedAds.RewardItem rewardItem) {
        // The reward is dropped when no show callback is set. Otherwise the amount and type are
        // copied from the SDK reward item into a PAGMRewardItem.
        if (ad.pagmRewardAdCallback != null) {
            PAGMRewardItem item = new PAGMRewardItem(rewardItem.getAmount(), rewardItem.getType());
            ad.pagmRewardAdCallback.onUserEarnedReward(item);
        }
    }

    @Override
    public void onRewardFailed() {
        if (ad.pagmRewardAdCallback != null) {
            // The SDK gives no error detail for a reward failure, so a fixed code 0 is sent with
            // the failure.
            PAGMErrorModel model = new PAGMErrorModel(0, "");
            ad.pagmRewardAdCallback.onUserEarnedRewardFail(model);
        }
    }
}
