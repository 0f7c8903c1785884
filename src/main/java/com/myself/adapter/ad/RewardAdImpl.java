/*
 * Adapts a MaxRewardedAd to Pangle's rewarded type. Its OuterAd listener implements MAX's rewarded
 * listener. It settles the load callback on load success or failure, and forwards display, click,
 * hide and reward events to the inherited pagmRewardAdCallback when one is attached. maxRewardAd
 * is assigned from outside and decides both readiness and whether showAd reaches MAX.
 */
package com.myself.adapter.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.myself.adapter.MyAdapterUtils;

import java.util.Map;

/**
 * Rewarded ad served by a MAX MaxRewardedAd (MultiTaskRunnable type 4 loads it): getOuterAd passes MAX's events
 * to the load callback and to pagmRewardAdCallback.
 */
public class RewardAdImpl extends PAGMRewardAd {
    /**
     * Null until assigned; while null, showAd reports error 105 and isReadyStatus reports not
     * ready.
     */
    public MaxRewardedAd maxRewardAd;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Every getOuterAd call returns this same listener instance.
     */
    private final OuterAd outerAd = new OuterAd();

    public RewardAdImpl(PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mCallback = callback;
    }

    public OuterAd getOuterAd() {
        return outerAd;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // The ad is shown over Pangle's activity only when MAX says it is ready. Otherwise 105
        // goes to the show callback if there is one.
        if (maxRewardAd != null && maxRewardAd.isReady()) {
            maxRewardAd.showAd(activity);
        } else if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdShowFailed(MyAdapterUtils.getAdapterError(105));
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        return maxRewardAd != null && maxRewardAd.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public class OuterAd implements MaxRewardedAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // The load callback receives this wrapper as the PAGMRewardAd.
            mCallback.onSuccess(RewardAdImpl.this);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            mCallback.onFailure(MyAdapterUtils.getAdnError(error));
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // A display is reported as shown, then as a revenue event with null; with no show
            // callback, neither is sent.
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowed();
                pagmRewardAdCallback.onAdReturnRevenue(null);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowFailed(MyAdapterUtils.getAdnError(error));
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdClicked();
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (pagmRewardAdCallback != null) {
                // MAX's hide event becomes Pangle's dismiss.
                pagmRewardAdCallback.onAdDismissed();
            }
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            if (pagmRewardAdCallback != null) {
                // Without a MAX reward object the grant defaults to amount 1 and an empty label;
                // with one, its amount and label pass through unchanged. Like the other events,
                // the grant is dropped when no show callback is set.
                pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(reward != null ? reward.getAmount() : 1, reward != null ? reward.getLabel() : ""));
            }
        }
    }
}
