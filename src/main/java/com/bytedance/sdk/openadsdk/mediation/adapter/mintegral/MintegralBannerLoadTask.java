/*
 * Runs a Mintegral banner ad's loadAd on the thread that executes this task; the adapter's
 * loadBannerAd posts it to the child handler. Any Throwable, Errors included, becomes error 108 on
 * the load callback, with the fixed prefix followed by the appended throwable as its message.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

import unnamed.ExceptionMessageBuilder;

class MintegralBannerLoadTask implements Runnable {
    final MintegralMediationAdapter adapter;
    final PAGMAdLoadCallback callback;
    final MintegralBannerAd mintegralWaterfallBannerAd;

    public MintegralBannerLoadTask(MintegralMediationAdapter mintegralMediationAdapter, MintegralBannerAd mintegralBannerAd, PAGMAdLoadCallback callback) {
        this.adapter = mintegralMediationAdapter;
        this.mintegralWaterfallBannerAd = mintegralBannerAd;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.mintegralWaterfallBannerAd.loadAd();
        } catch (Throwable th) {
            // The callback is told first, and the log comes after. The tag loadBannerAd-2 tells
            // this path apart from the native banner task's loadBannerAd-1.
            this.callback.onFailure(new PAGMErrorModel(108, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load ad from ADN, internal error: "), th)));
            PAGMLog.e("mintegral_in_pangle", "loadBannerAd-2", th.getMessage());
        }
    }
}
