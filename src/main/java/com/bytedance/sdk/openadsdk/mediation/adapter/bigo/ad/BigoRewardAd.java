/*
 * Adapts a Bigo rewarded video ad to the PAGM reward type. loadAd checks the slot id and starts a
 * RewardVideoAdLoader with this object as listener. On load the ad is stored, a listener is
 * attached that forwards impression, click, reward, close and error events to
 * pagmRewardAdCallback, and success is reported. showAd then asks the stored ad to show itself.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad;

import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.AdRequest;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.BigoAdapterUtils;
import android.text.TextUtils;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;

public class BigoRewardAd extends PAGMRewardAd implements AdLoadListener {

    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Null until onAdLoaded; showAd does nothing while it is null.
     */
    private RewardVideoAd mRewardVideoAd;

    public BigoRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.mConfiguration = configuration;
        this.mCallback = callback;
    }

    public void loadAd() {
        String slotId = mConfiguration.getServerParameters().getString(BigoAdapterUtils.KEY_SLOT_ID);
        // An empty or missing slot id fails through the load callback without making a Bigo
        // request.
        if (TextUtils.isEmpty(slotId)) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_SLOT_ID));
            return;
        }
        new RewardVideoAdLoader(this).loadAd(new AdRequest(slotId));
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        // The cast holds because the request came from a RewardVideoAdLoader.
        onAdLoaded((RewardVideoAd) ad);
    }

    public void onAdLoaded(@NonNull RewardVideoAd ad) {
        mRewardVideoAd = ad;
        // The listener is attached before onSuccess, so events from any show started after success
        // are forwarded.
        registerListener(ad);
        mCallback.onSuccess(this);
    }

    @Override
    public void onError(@NonNull AdError adError) {

        // Bigo's error code and message are passed through unchanged.
        mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {

        // A null ad counts as ready; only a loaded ad that has expired is not ready.
        if (mRewardVideoAd == null || !mRewardVideoAd.isExpired()) {

            return AdIsReadyStatus.AD_IS_READY;
        }

        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private void registerListener(RewardVideoAd rewardVideoAd) {

        rewardVideoAd.setAdInteractionListener(new RewardAdInteractionListener() {
            @Override
            public void onAdImpression() {
                if (pagmRewardAdCallback != null) {

                    pagmRewardAdCallback.onAdShowed();
                    // Each impression reports revenue, with no revenue value.
                    pagmRewardAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdClicked() {

                if (pagmRewardAdCallback != null) {

                    pagmRewardAdCallback.onAdClicked();
                }
            }

            // Ignored, because opening has no reward callback.
            @Override
            public void onAdOpened() {

            }

            /** A user should be rewarded. */
            @Override
            public void onAdRewarded() {

                if (pagmRewardAdCallback != null) {

                    // Every reward event grants a fixed amount of 1.
                    pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1, ""));
                }
            }

            @Override
            public void onAdClosed() {

                if (pagmRewardAdCallback != null) {

                    // Dismissal is forwarded as is; the ad is not destroyed here.
                    pagmRewardAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdError(@NonNull AdError adError) {

                if (pagmRewardAdCallback != null) {

                    PAGMErrorModel adapterError = new PAGMErrorModel(adError.getCode(), adError.getMessage());
                    pagmRewardAdCallback.onAdShowFailed(adapterError);
                }
            }
        });
    }

    /**
     * The activity and map are not used; the Bigo ad is shown without them.
     */
    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.show();
        }
    }
}
