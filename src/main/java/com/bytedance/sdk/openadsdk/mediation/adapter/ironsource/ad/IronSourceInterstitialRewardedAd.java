/*
 * Serves an IronSource demand-only rewarded video instance through the mediation interstitial
 * contract. loadAd wraps this object, as LoadCallback, and an
 * IronSourceInterstitialRewardedAdCallback in an IronSourceRewardedBase and loads that wrapper
 * through IronSourceManager. Load outcomes return through onSuccess and onFailure at the end and
 * go to the mediation load callback. Display events pass through the callback wrapper to
 * pagmInterstitialAdCallback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import android.text.TextUtils;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.ironsource.mediationsdk.IronSource;

import java.util.Map;

public class IronSourceInterstitialRewardedAd extends PAGMInterstitialAd implements IronSourceRewardedBase.LoadCallback {

    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    private String instanceId;
    private IronSourceRewardedBase rewardAd;

    public IronSourceInterstitialRewardedAd(PAGMInterstitialAdConfiguration mConfiguration,
                                            PAGMAdLoadCallback<PAGMInterstitialAd> mCallback) {
        this.mConfiguration = mConfiguration;
        this.mCallback = mCallback;
    }

    public void loadAd() {
        // An empty or missing id fails the load before any wrapper is built, so rewardAd stays
        // null and showAd does nothing.
        instanceId = mConfiguration.getServerParameters().getString(IronSourceAdapterUtils.KEY_INSTANCE_ID);
        if (TextUtils.isEmpty(instanceId)) {
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_INSTANCE_ID));
            return;
        }
        // Demand-only loads need an activity.
        if (!(mConfiguration.getContext() instanceof Activity)) {
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_CONTEXT_NOT_ACTIVITY));
            return;
        }
        // The manager matches the registered wrapper with equals at show time, so this field must
        // keep the wrapper passed to loadRewardAd.
        rewardAd = new IronSourceRewardedBase(this, new IronSourceInterstitialRewardedAdCallback(this));
        IronSourceManager.getInstance().loadRewardAd((Activity) mConfiguration.getContext(), instanceId, rewardAd);
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        if (rewardAd != null) {
            // If this wrapper is not the one registered for instanceId, the manager reports the
            // show failure to the wrapper rather than calling the SDK.
            IronSourceManager.getInstance().showRewardAd(instanceId, rewardAd);
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // This uses the rewarded-video availability query because the load above went through the
        // rewarded path, not the interstitial one.
        if(IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
            return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
        } else {
            return AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onFailure(@NonNull PAGMErrorModel error) {
        // LoadCallback methods, called with the outcome of the load started through the wrapper.
        mCallback.onFailure(error);
    }

    @Override
    public void onSuccess() {
        mCallback.onSuccess(this);
    }
}
