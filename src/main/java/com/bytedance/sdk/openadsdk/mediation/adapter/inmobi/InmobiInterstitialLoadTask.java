/*
 * Runnable that the adapter posts to the UI thread to build an InmobiInterstitialAd and start its
 * load. The ad reports its result through the callback. Any throwable raised synchronously while
 * building or loading is caught and reported through the same callback as a failure with code 108,
 * then logged.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.ERROR_ADN_INTERNAL_THROWABLE;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.TAG;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

class InmobiInterstitialLoadTask implements Runnable {
    final InmobiMediationAdapter adapter;
    final PAGMInterstitialAdConfiguration configuration;
    /**
     * Raw-typed callback passed into the interstitial wrapper, which uses it for load success and
     * failure.
     */
    final PAGMAdLoadCallback callback;

    public InmobiInterstitialLoadTask(InmobiMediationAdapter adapter, PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback callback) {
        this.adapter = adapter;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            InmobiInterstitialAd ad = new InmobiInterstitialAd(configuration, callback);
            // Starts the load; its result arrives later through the callback.
            ad.loadAd();
        } catch (Throwable throwable) {
            // Only synchronous throws land here, so the callback is not also fired by this path
            // for asynchronous errors.
            PAGMErrorModel internalError = new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + throwable.getMessage());
            callback.onFailure(internalError);
            PAGMLog.e(TAG, "loadInterstitialAd", throwable.getMessage());
        }
    }
}
