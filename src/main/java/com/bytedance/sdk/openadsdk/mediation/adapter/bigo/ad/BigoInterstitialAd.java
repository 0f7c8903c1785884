/*
 * Connects a Bigo interstitial to the mediation layer's interstitial type. loadAd validates the
 * slot id and starts InterstitialAdLoader with this object as the load listener; onAdLoaded or
 * onError then report to the load callback passed to the constructor. A loaded ad is stored and
 * given an interaction listener that forwards show failures, impressions, clicks and closes to the
 * inherited pagmInterstitialAdCallback. showAd displays the stored ad, so it needs a successful
 * load first.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad;

import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.AdRequest;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.BigoAdapterUtils;
import android.text.TextUtils;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;

import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

/**
 * 插屏广告对象
 */
public class BigoInterstitialAd extends PAGMInterstitialAd
        implements AdLoadListener {
    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    /**
     * Null until a load succeeds; isReadyStatus and showAd read it.
     */
    private InterstitialAd mInterstitialAd;

    public BigoInterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String slotId = mConfiguration.getServerParameters().getString(BigoAdapterUtils.KEY_SLOT_ID);
        // A null or zero-length slot id fails the load at once and sends no request.
        if (TextUtils.isEmpty(slotId)) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_SLOT_ID));
            return;
        }
        new InterstitialAdLoader(this).loadAd(new AdRequest(slotId));
    }

    public void onAdLoaded(@NonNull InterstitialAd ad) {
        mInterstitialAd = ad;
        // The listener is attached before onSuccess so events after the caller shows the ad are
        // not missed.
        registerListener(ad);
        mCallback.onSuccess(this);
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        // The cast assumes the interstitial loader delivers an InterstitialAd; any other type
        // would throw ClassCastException.
        onAdLoaded((InterstitialAd) ad);
    }

    @Override
    public void onError(@NonNull AdError adError) {
        mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
    }

    public AdIsReadyStatus isReadyStatus() {
        // Not ready only when a loaded ad has expired; with nothing loaded the result is
        // AD_IS_READY.
        return ((mInterstitialAd != null) && mInterstitialAd.isExpired()) ?
                AdIsReadyStatus.AD_IS_NOT_READY : AdIsReadyStatus.AD_IS_READY;
    }

    // 展示插屏
    @Override
    public void showAd(final Activity activity, final Map<String, Object> localExtrasMap) {
        // The SDK's show() takes no Activity, so activity and localExtrasMap are not used; with no
        // ad loaded nothing happens.
        if (mInterstitialAd != null) {
            mInterstitialAd.show();
        }
    }

    private void registerListener(InterstitialAd interstitialAd) {
        interstitialAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdError(@NonNull AdError adError) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }
            }

            @Override
            public void onAdImpression() {
                // An impression is reported as shown, then a revenue event carrying null follows.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                    pagmInterstitialAdCallback.onAdReturnRevenue(null);
                }
            }

            // Opened is not forwarded; the caller learns of display from onAdImpression instead.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Closing is the only event mapped to onAdDismissed for this format.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }
            }
        });
    }
}
