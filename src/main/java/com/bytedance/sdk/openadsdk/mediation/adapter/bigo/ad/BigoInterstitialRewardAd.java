/*
 * Serves a Bigo rewarded video through the mediation layer's interstitial type. Loading follows
 * the other formats: a slot id check, a RewardVideoAdLoader request with this object as listener,
 * then onAdLoaded or onError reporting to the load callback. The RewardVideoAd kept on success
 * gets a RewardAdInteractionListener whose show failures, impressions, closes and clicks go to the
 * inherited pagmInterstitialAdCallback. onAdRewarded forwards nothing, so the caller sees the ad
 * as a plain interstitial.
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
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;

import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * 插屏激励广告对象
 */
public class BigoInterstitialRewardAd extends PAGMInterstitialAd
        implements AdLoadListener {
    private final PAGMInterstitialAdConfiguration mConfiguration;
    /**
     * Typed as an interstitial load callback, so onSuccess hands this object on as a
     * PAGMInterstitialAd.
     */
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    /**
     * Null until a load succeeds; isReadyStatus and showAd read it.
     */
    private RewardVideoAd mRewardVideoAd;

    public BigoInterstitialRewardAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String slotId = mConfiguration.getServerParameters().getString(BigoAdapterUtils.KEY_SLOT_ID);
        // A null or zero-length slot id fails the load at once and no request reaches the SDK.
        if (TextUtils.isEmpty(slotId)) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_SLOT_ID));
            return;
        }
        new RewardVideoAdLoader(this).loadAd(new AdRequest(slotId));
    }

    public void onAdLoaded(@NonNull RewardVideoAd rewardVideoAd) {
        mRewardVideoAd = rewardVideoAd;
        // The listener is attached before onSuccess so events after the caller shows the ad reach
        // pagmInterstitialAdCallback.
        registerListener(rewardVideoAd);
        mCallback.onSuccess(this);
    }

    @Override
    public void onAdLoaded(@NonNull Ad bigoAd) {
        // The cast assumes the rewarded loader delivers a RewardVideoAd; any other Ad type would
        // throw ClassCastException.
        onAdLoaded((RewardVideoAd) bigoAd);
    }

    @Override
    public void onError(@NonNull AdError adError) {
        mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Reports not ready only for a loaded ad that has expired; before any load it reports
        // AD_IS_READY.
        return ((mRewardVideoAd != null) && mRewardVideoAd.isExpired()) ?
                AdIsReadyStatus.AD_IS_NOT_READY : AdIsReadyStatus.AD_IS_READY;
    }

    /**
     * 展示激励插屏
     */
    @Override
    public void showAd(final Activity activity, final Map<String, Object> localExtrasMap) {
        // show() is called without the activity or extras; with no ad loaded the call does
        // nothing.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.show();
        }
    }

    private void registerListener(@NonNull RewardVideoAd rewardVideoAd) {
        rewardVideoAd.setAdInteractionListener(new RewardAdInteractionListener() {
            // A reward event reaches no callback here; the caller sees only error, impression,
            // close and click events.
            @Override
            public void onAdRewarded() {

            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }
            }

            @Override
            public void onAdImpression() {
                if (pagmInterstitialAdCallback != null) {
                    // An impression is reported as shown, followed by a revenue event with null.
                    pagmInterstitialAdCallback.onAdShowed();
                    pagmInterstitialAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Closing maps to onAdDismissed, while onAdOpened above forwards nothing.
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
