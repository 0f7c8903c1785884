/*
 * Wraps a Chartboost rewarded ad so the mediation layer can load, check, show and reward it
 * through the PAGM reward-ad interface. loadAd reads the location from the server parameters,
 * creates a Rewarded with this object as its listener and starts caching. The cache result reaches
 * the load callback once, through onAdLoaded. Show, click, dismiss and reward events are then
 * forwarded to the inherited pagmRewardAdCallback when it is set. Until loadAd has created the
 * Rewarded, showAd does nothing and isReadyStatus reports not ready.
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
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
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

/**
 * Implements RewardedCallback so that this same instance receives every Chartboost event for the
 * ad it creates.
 */
public class ChartboostRewardAd extends PAGMRewardAd implements RewardedCallback {
    private final PAGMRewardAdConfiguration mConfiguration;

    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Stays null until loadAd gets past the location check, so showAd and isReadyStatus must test
     * it for null.
     */
    private Rewarded mRewarded;

    public ChartboostRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        // A missing or empty location fails the load right away and returns before any Rewarded
        // exists, so no Chartboost callback follows.
        String location = mConfiguration.getServerParameters().getString(ChartboostAdapterutils.KEY_AD_SLOT_ID);
        if (TextUtils.isEmpty(location)) {
            mCallback.onFailure(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        mRewarded = new Rewarded(location, this, ChartboostAdapterutils.getMediationInfo());
        // cache() only starts the load; its outcome comes back later in onAdLoaded.
        mRewarded.cache();
    }

    @Override
    public void showAd(Activity context, Map<String, Object> extraInfo) {
        // When loadAd never created the ad, the call does nothing and raises no show-failed event.
        if (mRewarded != null) {
            mRewarded.show();
        }
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // The ad counts as ready only when it was created and Chartboost reports it cached.
        return (mRewarded != null && mRewarded.isCached()) ? PAGMBaseAd.AdIsReadyStatus.AD_IS_READY :
                PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    // region ChartboostRewardedCallback

    @Override
    public void onAdLoaded(@NonNull CacheEvent cacheEvent, @Nullable CacheError cacheError) {
        // A null CacheError means the cache succeeded; otherwise the Chartboost error code and the
        // error's string become the PAGMErrorModel.
        if (cacheError == null) {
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
        // A successful show raises onAdShowed and then onAdReturnRevenue with null, in that order.
        // A ShowError is passed on as onAdShowFailed with its code.
        if (showError == null) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowed();
                pagmRewardAdCallback.onAdReturnRevenue(null);
            }
        } else {
            if (pagmRewardAdCallback != null) {
                PAGMErrorModel model = new PAGMErrorModel(showError.getCode().getErrorCode(), showError.toString());
                pagmRewardAdCallback.onAdShowFailed(model);
            }
        }
    }

    @Override
    public void onAdClicked(@NonNull ClickEvent clickEvent, @Nullable ClickError clickError) {
        if (clickError == null) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdClicked();
            }
        } else {
            // Click errors are only logged and never reach the reward callback.
            PAGMLog.e("chartboost_in_pangle", "Chartboost reward ad has an error when clicked: " + clickError);
        }
    }

    @Override
    public void onAdDismiss(@NonNull DismissEvent dismissEvent) {
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onImpressionRecorded(@NonNull ImpressionEvent impressionEvent) {
        // Not needed
    }

    @Override
    public void onRewardEarned(@NonNull RewardEvent rewardEvent) {
        if (pagmRewardAdCallback != null) {
            // The reward amount comes from the Chartboost event, and the second argument is passed
            // as an empty string.
            PAGMRewardItem item = new PAGMRewardItem(rewardEvent.getReward(), "");
            pagmRewardAdCallback.onUserEarnedReward(item);
        }
    }

    // endregion
}
