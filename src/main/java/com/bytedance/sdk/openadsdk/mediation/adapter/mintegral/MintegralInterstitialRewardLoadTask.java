/*
 * Runs loadAd for the reward-video ad that serves an interstitial request; the adapter posts this
 * task when sub_ad_type is 7. Any Throwable, Errors included, becomes error 108 on the same load
 * callback the ad holds. Its message is the fixed prefix followed by the appended throwable.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

import unnamed.ExceptionMessageBuilder;

class MintegralInterstitialRewardLoadTask implements Runnable {
    final MintegralMediationAdapter adapter;
    final PAGMAdLoadCallback callback;
    final MintegralInterstitialRewardAd mintegralInterstitialAd;

    public MintegralInterstitialRewardLoadTask(MintegralMediationAdapter mintegralMediationAdapter, MintegralInterstitialRewardAd mintegralInterstitialRewardAd, PAGMAdLoadCallback callback) {
        this.adapter = mintegralMediationAdapter;
        this.mintegralInterstitialAd = mintegralInterstitialRewardAd;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.mintegralInterstitialAd.loadAd();
        } catch (Throwable th) {
            // The callback is told before the log. The loadInterstitialAd tag matches the plain
            // interstitial task, so the log alone cannot tell the two paths apart.
            this.callback.onFailure(new PAGMErrorModel(108, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load ad from ADN, internal error: "), th)));
            PAGMLog.e("mintegral_in_pangle", "loadInterstitialAd", th.getMessage());
        }
    }
}
