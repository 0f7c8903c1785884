/*
 * Serves an IronSource demand-only rewarded video instance through the mediation reward ad
 * contract. loadAd wraps this object, as LoadCallback, and an IronSourceRewardedAdCallback in an
 * IronSourceRewardedBase and loads the wrapper through IronSourceManager. The load outcome comes
 * back through onSuccess and onFailure at the end, and display and reward events pass through the
 * callback wrapper to pagmRewardAdCallback. showAd and isReadyStatus rely on the instanceId that
 * loadAd stores.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import android.text.TextUtils;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.ironsource.mediationsdk.IronSource;

import java.util.Map;

public class IronSourceRewardedAd extends PAGMRewardAd implements IronSourceRewardedBase.LoadCallback {

    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    private String instanceId;
    private IronSourceRewardedBase rewardAd;

    public IronSourceRewardedAd(PAGMRewardAdConfiguration configuration,
                                PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.mConfiguration = configuration;
        this.mCallback = callback;
    }

    public void loadAd() {
        // A null or empty id fails the load at once with an adapter error, and the manager is
        // never contacted.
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
        // A new wrapper is built on every load that passes the checks, and the field keeps it
        // because the manager matches it with equals when showing.
        rewardAd = new IronSourceRewardedBase(this, new IronSourceRewardedAdCallback(this));
        IronSourceManager.getInstance().loadRewardAd((Activity) mConfiguration.getContext(), instanceId, rewardAd);
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // Before a validated load, rewardAd is null and the call has no effect, so no show-failure
        // event is sent.
        if (rewardAd != null) {
            IronSourceManager.getInstance().showRewardAd(instanceId, rewardAd);
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // This asks the SDK directly, so it can report ready even if the manager has refused this
        // object's show.
        if(IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
            return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
        } else {
            return AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onFailure(@NonNull PAGMErrorModel error) {
        // LoadCallback methods that pass the load outcome of the wrapper to the mediation load
        // callback.
        mCallback.onFailure(error);
    }

    @Override
    public void onSuccess() {
        mCallback.onSuccess(this);
    }
}
