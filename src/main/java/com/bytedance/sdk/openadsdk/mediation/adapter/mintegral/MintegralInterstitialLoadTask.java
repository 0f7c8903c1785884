/*
 * Runs a Mintegral interstitial ad's loadAd on the thread that executes this task; the adapter
 * posts it for interstitial requests whose sub_ad_type is not 7. Any Throwable, Errors included,
 * becomes error 108 on the load callback, with the fixed prefix followed by the appended throwable
 * as its message.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

import unnamed.ExceptionMessageBuilder;

class MintegralInterstitialLoadTask implements Runnable {
    final MintegralMediationAdapter adapter;
    final PAGMAdLoadCallback callback;
    final MintegralInterstitialAd mintegralInterstitialAd;

    public MintegralInterstitialLoadTask(MintegralMediationAdapter mintegralMediationAdapter, MintegralInterstitialAd mintegralInterstitialAd, PAGMAdLoadCallback callback) {
        this.adapter = mintegralMediationAdapter;
        this.mintegralInterstitialAd = mintegralInterstitialAd;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.mintegralInterstitialAd.loadAd();
        } catch (Throwable th) {
            // The callback is told before the log. The loadInterstitialAd tag is shared with the
            // interstitial-reward task, so the tag alone does not say which path failed.
            this.callback.onFailure(new PAGMErrorModel(108, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load ad from ADN, internal error: "), th)));
            PAGMLog.e("mintegral_in_pangle", "loadInterstitialAd", th.getMessage());
        }
    }
}
