/*
 * Adapts a Bigo splash ad to the mediation layer's app-open ad type. loadAd reads the slot id from
 * the server parameters and, if one is set, asks SplashAdLoader for an ad, with this object as the
 * load listener. The SDK answers through onAdLoaded or onError, and these pass either this object
 * or an error model to the load callback given at construction. A loaded SplashAd is kept and gets
 * an interaction listener that forwards impressions, clicks, finishes, skips and display errors to
 * the inherited pagmAppOpenAdCallback. showAd and isReadyStatus act on that stored ad, so they
 * depend on a successful load first.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad;

import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.AdRequest;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.BigoAdapterUtils;
import android.text.TextUtils;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;

import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;

/**
 * 开屏广告对象
 */
public class BigoAppOpenAd extends PAGMAppOpenAd
        implements AdLoadListener {
    private final PAGMAppOpenAdConfiguration mConfiguration;
    /**
     * Gets the load outcome: an immediate failure when the slot id is missing, otherwise whatever
     * the SDK later reports through onAdLoaded or onError.
     */
    private final PAGMAdLoadCallback<PAGMAppOpenAd> mCallback;
    /**
     * Null until a load succeeds; showAd and isReadyStatus both read it.
     */
    private SplashAd mSplashAd;

    public BigoAppOpenAd(PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String slotId = mConfiguration.getServerParameters().getString(BigoAdapterUtils.KEY_SLOT_ID);
        // TextUtils.isEmpty treats null and zero-length alike, so in either case no request is
        // sent and the failure is reported at once.
        if (TextUtils.isEmpty(slotId)) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_SLOT_ID));
            return;
        }
        new SplashAdLoader(this).loadAd(new AdRequest(slotId));
    }

    public void onAdLoaded(@NonNull SplashAd ad) {
        mSplashAd = ad;
        // The listener is attached before onSuccess so that events raised once the caller shows
        // the ad already reach pagmAppOpenAdCallback.
        registerListener(ad);
        mCallback.onSuccess(this);
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        // The cast assumes the splash loader delivers a SplashAd; any other Ad type would throw
        // ClassCastException here.
        onAdLoaded((SplashAd) ad);
    }

    @Override
    public void onError(@NonNull AdError adError) {
        mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Only an ad that exists and has expired counts as not ready; with no ad loaded yet the
        // result is AD_IS_READY.
        return ((mSplashAd != null) && mSplashAd.isExpired()) ?
                AdIsReadyStatus.AD_IS_NOT_READY : AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public void showAd(final Activity activity, final Map<String, Object> localExtrasMap) {
        // Without a loaded ad the call does nothing and no callback fires.
        if (mSplashAd != null) {
            mSplashAd.show(activity);
        }
    }

    private void registerListener(SplashAd splashAd) {
        splashAd.setAdInteractionListener(new SplashAdInteractionListener() {
            @Override
            public void onAdFinished() {
                // Reaching the end of the splash is also reported as a dismissal.
                if (pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdSkipped() {
                // Skipping is mapped to the same onAdDismissed as finishing, so the caller sees
                // one dismissal either way.
                if (pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                if (pagmAppOpenAdCallback != null) {
                    PAGMErrorModel bdError = new PAGMErrorModel(adError.getCode(),
                            adError.getMessage());
                    pagmAppOpenAdCallback.onAdShowFailed(bdError);
                }
            }

            @Override
            public void onAdImpression() {
                if (pagmAppOpenAdCallback != null) {
                    // An impression is reported as shown and is followed by a revenue event that
                    // carries null.
                    pagmAppOpenAdCallback.onAdShowed();
                    pagmAppOpenAdCallback.onAdReturnRevenue(null);
                }
            }

            // Opened and closed are not forwarded; dismissal comes only from onAdFinished and
            // onAdSkipped.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {
                if (pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdClicked();
                }
            }
        });
    }

}
