/*
 * Loads an InMobi interstitial and shows it on request. loadAd checks the context and the
 * placement id, builds the interstitial with a listener and starts the load. The listener sends
 * the load outcome to the load callback. Display, display-failure, click and dismiss events go to
 * the show callback while one is set. showAd and isReadyStatus both work on the InMobi object
 * built by loadAd, so before that object exists neither has any effect.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/**
 * Interstitial ad backed by an InMobi interstitial. Load results go to mCallback, show events to
 * the inherited pagmInterstitialAdCallback.
 */
public class InmobiInterstitialAd extends PAGMInterstitialAd {
    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    private InMobiInterstitial mInMobiInterstitial;

    public InmobiInterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        Context context = mConfiguration.getContext();
        long placementId = InmobiAdapterUtils.getPlacementId(mConfiguration.getServerParameters());
        if (context == null) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        // A rejected id never reaches the InMobi constructor.
        if (placementId <= 0) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // The listener is given at construction, so it is in place before load() starts the
        // request.
        mInMobiInterstitial = new InMobiInterstitial(context, placementId, new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial ad, @NonNull AdMetaInfo info) {
                mCallback.onSuccess(InmobiInterstitialAd.this);
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial ad, @NonNull InMobiAdRequestStatus status) {
                // The InMobi request status is turned into the mediation error model, and its
                // message is logged after the callback has run.
                PAGMErrorModel error = InmobiAdapterUtils.getInmobiAdnError(status);
                mCallback.onFailure(error);
                PAGMLog.e(InmobiAdapterUtils.TAG, "load inmobi interstitial ad fail, reason is:" + error.getErrorMessage());
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial ad, @NonNull AdMetaInfo info) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial ad) {
                if (pagmInterstitialAdCallback != null) {
                    // A display failure carries no InMobi status, so a fixed adapter code is
                    // reported instead.
                    pagmInterstitialAdCallback.onAdShowFailed(InmobiAdapterUtils.getInmobiAdnError(InmobiAdapterUtils.ERROR_AD_SHOW_FAILED));
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial ad, Map<Object, Object> map) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial ad) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }
            }
        });
        mInMobiInterstitial.load();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // Until loadAd has built the interstitial, the call does nothing; InMobi shows the ad
        // itself once one exists.
        if (mInMobiInterstitial != null) {
            mInMobiInterstitial.show();
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Ready only when the interstitial exists and InMobi reports it ready. A failed early
        // check and a load still in flight both give not ready.
        return mInMobiInterstitial != null && mInMobiInterstitial.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
