/*
 * Connects the ironSource demand-only SDK to the mediation layer. initialize applies privacy
 * settings, registers the shared IronSourceManager listener and starts the SDK for the
 * interstitial and rewarded-video units, guarded by a static flag shared by all adapter instances.
 * The load methods then create one ad wrapper per request, keep it in a public field and call its
 * loadAd. Each wrapper reports through the callback it was given.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceInterstitialRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceManager;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceMediationAdapter extends PAGMAdapter {

    /**
     * Each field holds only the most recent wrapper of its type; a new load replaces the previous
     * reference.
     */
    public IronSourceInterstitialAd interstitialAd;
    public IronSourceInterstitialRewardedAd interstitialRewardedAd;
    public IronSourceRewardedAd ironSourceRewardedAd;

    private final static String TAG = "ironsource_in_pangle";
    /**
     * Static, so the first initialize call on any instance decides; compareAndSet lets only one
     * concurrent caller enter the set-up branch.
     */
    private static final AtomicBoolean isInitialized = new AtomicBoolean();

    /**
     * The flag is set before the app key is checked and cleared again if the check fails.
     * Later calls after a successful one report success without starting the SDK again.
     */
    @Override
    public void initialize(@NonNull PAGMInitConfiguration configuration, @NonNull PAGMInitializationCompleteCallback completeCallback) {

        // Initialize the SDK only once.
        if (isInitialized.compareAndSet(false, true)) {
            // Each privacy value uses -1 for unset, 1 for true and anything else for false, e.g.
            // getDoNotSell() returning 0 sets do_not_sell to "false". They are applied before the
            // app key check, so they stay in place even when set-up then fails.
            if (configuration.getDoNotSell()!=-1) {
                IronSource.setMetaData("do_not_sell", configuration.getDoNotSell()==1? "true" : "false");
            }
            if (configuration.getChildDirected()!=-1) {
                IronSource.setMetaData("is_child_directed", configuration.getChildDirected() ==1 ? "true" : "false");
            }
            if (configuration.getGdprConsent()!=-1) {
                IronSource.setConsent(configuration.getGdprConsent()==1);
            }
            // Set debug.
            IronSource.setAdaptersDebug(configuration.isDebug());
            // Set listener.
            IronSourceManager.getInstance().setListener();
            // Parse serverParameters.
            Bundle bundle = configuration.getServerParameters();
            // Get appKey from bundle.
            String appKey = bundle.getString(IronSourceAdapterUtils.KEY_APP_KEY);
            // Get context.
            Context context = configuration.getContext();


            //Check whether appKey is valid
            if (TextUtils.isEmpty(appKey)) {
                // Clearing the flag lets a later call with a valid app key run set-up again.
                isInitialized.set(false);
                completeCallback.onInitializationFailed(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_APP_KEY));
                return;
            }

            // Tags the SDK with the mediation name and version joined as one string, "Pangle100".
            IronSource.setMediationType(IronSourceAdapterUtils.MEDIATION_NAME + IronSourceAdapterUtils.MEDIATION_VERSION);

            //init the SDK
            IronSource.initISDemandOnly(context, appKey, new IronSource.AD_UNIT[]{IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO});
            // Success is reported as soon as initISDemandOnly returns; no SDK completion event is
            // awaited here.
            completeCallback.onInitializationSucceeded();
        } else {
            completeCallback.onInitializationSucceeded();
        }
    }

    @Override
    public String getSDKVersionInfo() {
        // Version of the linked ironSource SDK, not of this adapter.
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.ADAPTER_VERSION;
    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> mAdLoadCallback) {
        // sub_ad_type 7 (reward video) serves the interstitial request with a rewarded-video instance.
        if (adConfiguration.getServerParameters().getInt("sub_ad_type") == 7) {
            interstitialRewardedAd = new IronSourceInterstitialRewardedAd(adConfiguration, mAdLoadCallback);
            interstitialRewardedAd.loadAd();
        } else {
            // Any other value, including a missing key (Bundle.getInt returns 0 then), uses the
            // plain interstitial wrapper.
            interstitialAd = new IronSourceInterstitialAd(adConfiguration, mAdLoadCallback);
            interstitialAd.loadAd();
        }
    }

    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> mAdLoadCallback) {
        // Rewarded requests always use IronSourceRewardedAd, with no sub_ad_type check.
        ironSourceRewardedAd = new IronSourceRewardedAd(configuration, mAdLoadCallback);
        ironSourceRewardedAd.loadAd();
    }
}
