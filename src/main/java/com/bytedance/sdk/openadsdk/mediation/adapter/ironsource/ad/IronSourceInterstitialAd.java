/*
 * Adapts one IronSource demand-only interstitial instance to the mediation interstitial contract.
 * loadAd reads the instance id and checks the context, then hands this object to the shared
 * IronSourceManager, which registers it under that id and later calls the on* methods below. Those
 * methods send load results to the load callback and display events to pagmInterstitialAdCallback.
 * showAd and isReadyStatus use the instanceId that loadAd stores, so loadAd must run first.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import android.text.TextUtils;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Map;

public class IronSourceInterstitialAd extends PAGMInterstitialAd {

    private static final String TAG = "ironsource_in_pangle";
    private PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    private PAGMInterstitialAdConfiguration mConfiguration;

    public void loadAd() {
        // Kept in a field because showAd and isReadyStatus reuse it; TextUtils.isEmpty treats both
        // null and "" as missing, which ends the load with an adapter error and no SDK call.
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
        // If another live adapter already holds this id, the manager calls
        // onInterstitialAdLoadFailed on this object at once and skips the SDK load.
        IronSourceManager.getInstance().loadInterstitialAd((Activity) mConfiguration.getContext(), instanceId, this);
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // The manager reports a show failure through pagmInterstitialAdCallback when this object
        // is no longer the adapter registered for instanceId, for example after its entry was
        // removed on close or on a failure.
        IronSourceManager.getInstance().showInterstitialAd(instanceId, this);
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Readiness is asked of the SDK by instance id on every call rather than tracked in this
        // object.
        if(IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
            return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
        } else {
            return AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    public IronSourceInterstitialAd(PAGMInterstitialAdConfiguration mConfiguration,
                                    PAGMAdLoadCallback<PAGMInterstitialAd> mCallback) {
        this.mConfiguration = mConfiguration;
        this.mCallback = mCallback;
    }

    private String instanceId;

    public void onInterstitialAdReady(String instanceId) {
        // The id argument is not checked, because the manager only routes events here for the id
        // this object registered.
        if(mCallback != null) {
            mCallback.onSuccess(this);
        }
    }

    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        if(mCallback != null) {
            mCallback.onFailure(IronSourceAdapterUtils.getIronSourceError(ironSourceError));
        }
    }

    public void onInterstitialAdOpened(String instanceId) {
        if(pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowed();
            // On open, revenue is reported with a null map right after the show event.
            pagmInterstitialAdCallback.onAdReturnRevenue(null);
        }
    }

    public void onInterstitialAdClosed(String instanceId) {
        if(pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdDismissed();
        }
    }

    public void onInterstitialAdClicked(String instanceId) {
        if(pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdClicked();
        }
    }

    /**
     * The manager drops this id's registration after calling here, so a later show from this
     * object fails until it is loaded again.
     */
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        if(pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowFailed(IronSourceAdapterUtils.getIronSourceError(ironSourceError));
        }
    }
}
