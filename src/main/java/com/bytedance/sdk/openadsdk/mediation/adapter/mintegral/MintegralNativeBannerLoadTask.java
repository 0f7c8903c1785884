/*
 * Runs a Mintegral native banner ad's loadAd on the thread that executes this task; the adapter
 * posts it for banner requests whose sub_ad_type is 4. Any Throwable, Errors included, becomes
 * error 108 on the load callback, with the fixed prefix followed by the appended throwable as its
 * message.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralNativeBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

import unnamed.ExceptionMessageBuilder;

class MintegralNativeBannerLoadTask implements Runnable {
    final MintegralMediationAdapter adapter;
    final PAGMAdLoadCallback callback;
    final MintegralNativeBannerAd nativeBannerAd;

    public MintegralNativeBannerLoadTask(MintegralMediationAdapter mintegralMediationAdapter, MintegralNativeBannerAd mintegralNativeBannerAd, PAGMAdLoadCallback callback) {
        this.adapter = mintegralMediationAdapter;
        this.nativeBannerAd = mintegralNativeBannerAd;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.nativeBannerAd.loadAd();
        } catch (Throwable th) {
            // The callback is told before the log. The loadBannerAd-1 tag tells this path apart
            // from the plain banner task's loadBannerAd-2.
            this.callback.onFailure(new PAGMErrorModel(108, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load ad from ADN, internal error: "), th)));
            PAGMLog.e("mintegral_in_pangle", "loadBannerAd-1", th.getMessage());
        }
    }
}
