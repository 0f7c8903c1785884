/*
 * Serves a host interstitial request with a Chartboost Rewarded ad; the adapter picks this class
 * when sub_ad_type is 7. The flow matches the plain interstitial: loadAd checks the slot id and
 * caches, onAdLoaded reports the result to the load callback, and showAd shows the ad. Show, click
 * and dismiss events go to the inherited pagmInterstitialAdCallback when it is set. The reward
 * event has an empty handler, so no reward reaches the host through this class.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ChartboostAdapterutils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import java.util.Map;

public class ChartboostInterstitialRewardAd extends PAGMInterstitialAd implements RewardedCallback {

    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;

    /**
     * Null until loadAd passes the slot id check. It is never cleared in this class.
     */
    @Nullable
    private Rewarded mRewarded;

    public ChartboostInterstitialRewardAd(PAGMInterstitialAdConfiguration mConfiguration, PAGMAdLoadCallback<PAGMInterstitialAd> mCallback) {
        this.mConfiguration = mConfiguration;
        this.mCallback = mCallback;
    }

    public void loadAd() {
        String location = mConfiguration.getServerParameters().getString(ChartboostAdapterutils.KEY_AD_SLOT_ID);
        if (TextUtils.isEmpty(location)) {
            mCallback.onFailure(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // This object is registered as the RewardedCallback, so cache, show, click, dismiss and
        // reward events all arrive in the methods below.
        mRewarded = new Rewarded(location, this, ChartboostAdapterutils.getMediationInfo());
        mRewarded.cache();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // Calling this before a successful loadAd does nothing and reports nothing. The activity
        // and map arguments are not used.
        if (mRewarded != null) {
            mRewarded.show();
        }
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Ready only once the Rewarded ad exists and reports itself cached.
        return mRewarded != null && mRewarded.isCached() ? PAGMBaseAd.AdIsReadyStatus.AD_IS_READY : PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onAdLoaded(@NonNull CacheEvent cacheEvent, @Nullable CacheError cacheError) {
        if (cacheError == null) {
            // A null CacheError is success, and this object is handed to the host as a
            // PAGMInterstitialAd.
            mCallback.onSuccess(this);
        } else {
            mCallback.onFailure(new PAGMErrorModel(cacheError.getCode().getErrorCode(), cacheError.toString()));
        }
    }

    @Override
    public void onAdRequestedToShow(@NonNull ShowEvent showEvent) {

    }

    @Override
    public void onAdShown(@NonNull ShowEvent showEvent, @Nullable ShowError showError) {
        if (showError == null) {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdShowed();
                // Revenue is reported with null immediately after the show is reported.
                pagmInterstitialAdCallback.onAdReturnRevenue(null);
            }
        } else {
            if (pagmInterstitialAdCallback != null) {
                PAGMErrorModel eR = new PAGMErrorModel(showError.getCode().getErrorCode(), showError.toString());
                pagmInterstitialAdCallback.onAdShowFailed(eR);
            }
        }
    }

    @Override
    public void onAdClicked(@NonNull ClickEvent clickEvent, @Nullable ClickError clickError) {
        if (clickError == null) {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdClicked();
            }
        } else {
            // Click errors are only logged, using the same interstitial message as the plain
            // interstitial class.
            PAGMLog.e(ChartboostAdapterutils.TAG, "Chartboost interstitial ad has an error when clicked: " + clickError);
        }
    }

    @Override
    public void onImpressionRecorded(@NonNull ImpressionEvent impressionEvent) {

    }

    @Override
    public void onAdDismiss(@NonNull DismissEvent dismissEvent) {
        if (pagmInterstitialAdCallback != null) {
            // Dismissal is forwarded, but the Rewarded object stays held.
            pagmInterstitialAdCallback.onAdDismissed();
        }
    }

    /**
     * The host interface here is the interstitial one, and this handler has an empty body, so
     * earned rewards are not passed on.
     */
    @Override
    public void onRewardEarned(@NonNull RewardEvent rewardEvent) {

    }
}
