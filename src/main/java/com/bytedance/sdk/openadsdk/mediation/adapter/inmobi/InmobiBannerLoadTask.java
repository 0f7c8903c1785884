/*
 * Runnable that the adapter posts to the UI thread to load a banner. It reads sub_ad_type from the
 * server parameters and builds either a native-banner or a regular banner wrapper, then starts its
 * load. The wrapper reports success or failure through the callback it is given. Anything thrown
 * while building the ad or inside loadAd is caught here and reported as a failure with code 108.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.ERROR_ADN_INTERNAL_THROWABLE;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.KEY_SUB_AD_TYPE;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.TAG;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiNativeBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

class InmobiBannerLoadTask implements Runnable {
    final InmobiMediationAdapter adapter;
    final PAGMBannerAdConfiguration configuration;
    /**
     * Raw-typed load callback that is handed to the chosen wrapper, which reports the result
     * through it.
     */
    final PAGMAdLoadCallback callback;

    public InmobiBannerLoadTask(InmobiMediationAdapter adapter, PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.adapter = adapter;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // sub ad type defaults to 3 (banner); 4 selects the native banner
            int subType = configuration.getServerParameters().getInt(KEY_SUB_AD_TYPE, 3);
            // Only the value 4 selects the native banner; every other value, not just 3, loads a
            // regular banner.
            if (subType == 4) {
                InmobiNativeBannerAd inmobiNativeBannerAd = new InmobiNativeBannerAd(configuration, callback);
                inmobiNativeBannerAd.loadAd();
            } else {
                InmobiBannerAd ad = new InmobiBannerAd(configuration, callback);
                ad.loadAd();
            }
        } catch (Throwable throwable) {
            PAGMErrorModel internalError = new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + throwable.getMessage());
            callback.onFailure(internalError);
            PAGMLog.e(TAG, "loadBannerAd", throwable.getMessage());
        }
    }
}
