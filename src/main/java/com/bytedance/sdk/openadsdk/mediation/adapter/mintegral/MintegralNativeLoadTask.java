/*
 * Runs a Mintegral native ad's loadAd on the thread that executes this task; the adapter's
 * loadNativeAd posts it for every native request. Any Throwable, Errors included, becomes error
 * 108 on the load callback, with the fixed prefix followed by the appended throwable as its
 * message.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

import unnamed.ExceptionMessageBuilder;

class MintegralNativeLoadTask implements Runnable {
    final MintegralMediationAdapter adapter;
    final PAGMAdLoadCallback callback;
    final MintegralNativeAd mintegralWaterfallNativeAd;

    public MintegralNativeLoadTask(MintegralMediationAdapter mintegralMediationAdapter, MintegralNativeAd mintegralNativeAd, PAGMAdLoadCallback callback) {
        this.adapter = mintegralMediationAdapter;
        this.mintegralWaterfallNativeAd = mintegralNativeAd;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.mintegralWaterfallNativeAd.loadAd();
        } catch (Throwable th) {
            // The callback is told before the log. The loadNativeAd tag marks which load path
            // failed.
            this.callback.onFailure(new PAGMErrorModel(108, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load ad from ADN, internal error: "), th)));
            PAGMLog.e("mintegral_in_pangle", "loadNativeAd", th.getMessage());
        }
    }
}
