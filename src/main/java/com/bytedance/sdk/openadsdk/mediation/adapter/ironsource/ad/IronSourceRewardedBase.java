package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * One demand-only rewarded-video instance as IronSourceManager routes it: load results go to the
 * owning ad's LoadCallback, show events to its relay (a rewarded or an interstitial callback).
 */
public class IronSourceRewardedBase {

    /**
     * Implemented by the ads that own a rewarded-video instance.
     */
    public interface LoadCallback {
        void onSuccess();

        void onFailure(@NonNull PAGMErrorModel error);
    }

    private final LoadCallback loadCallback;
    private final PAGMRewardAdCallback showCallback;

    public IronSourceRewardedBase(LoadCallback loadCallback, PAGMRewardAdCallback showCallback) {
        this.loadCallback = loadCallback;
        this.showCallback = showCallback;
    }

    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        loadCallback.onSuccess();
    }

    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        loadCallback.onFailure(IronSourceAdapterUtils.getIronSourceError(error));
    }

    /**
     * Opening reports a show and then a revenue event without details, as the interstitial does.
     */
    public void onRewardedVideoAdOpened(String instanceId) {
        showCallback.onAdShowed();
        showCallback.onAdReturnRevenue(null);
    }

    public void onRewardedVideoAdClicked(String instanceId) {
        showCallback.onAdClicked();
    }

    public void onRewardedVideoAdRewarded(String instanceId) {
        showCallback.onUserEarnedReward(new PAGMRewardItem(1, ""));
    }

    public void onRewardedVideoAdClosed(String instanceId) {
        showCallback.onAdDismissed();
    }

    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        onRewardedVideoAdShowFailed(IronSourceAdapterUtils.getIronSourceError(error));
    }

    public void onRewardedVideoAdShowFailed(PAGMErrorModel error) {
        showCallback.onAdShowFailed(error);
    }
}
