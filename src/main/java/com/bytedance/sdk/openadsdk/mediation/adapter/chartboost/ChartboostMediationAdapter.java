/*
 * Adapter entry point called by the host mediation layer. initialize validates the context, app id
 * and app key, pushes privacy consents, then starts the Chartboost SDK. A process-wide atomic flag
 * lets only one start run at a time, and any failure releases the flag. Each load method creates a
 * fresh ad object for the request and calls its loadAd, which reports through the given
 * PAGMAdLoadCallback. Interstitial requests are routed to a rewarded or a plain interstitial ad
 * depending on the server's sub_ad_type.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChartboostMediationAdapter extends PAGMAdapter {

    /**
     * Static, so it is shared by every adapter instance in the process. It is true from the moment
     * a call claims it until a validation or start failure resets it, and that includes the time
     * while the SDK start is still pending.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    @Override
    public String getSDKVersionInfo() {
        return Chartboost.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "9.7.0.1";
    }

    @Override
    public void initialize(@NonNull PAGMInitConfiguration configuration, @NonNull PAGMInitializationCompleteCallback callback) {
        // The flag is set before the context, app id and app key are validated. A call that fails
        // those checks, or whose SDK start fails, clears the flag again so a later call can retry.
        // Later calls report success at once.
        if (initialized.compareAndSet(false, true)) {
            Context context = configuration.getContext();
            BaseBundle serviceParameters = configuration.getServerParameters();
            // getString returns null for a missing key, and TextUtils.isEmpty treats null as
            // empty, so an absent or blank id fails the checks below.
            String appId = serviceParameters.getString(ChartboostAdapterutils.KEY_APP_ID);
            String appKey = serviceParameters.getString(ChartboostAdapterutils.KEY_APP_KEY);

            if (context == null) {
                initialized.set(false);
                callback.onInitializationFailed(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_CONTEXT));
                return;
            }

            if (TextUtils.isEmpty(appId)) {
                initialized.set(false);
                callback.onInitializationFailed(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_APP_ID));
                return;
            }

            if (TextUtils.isEmpty(appKey)) {
                initialized.set(false);
                callback.onInitializationFailed(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_APP_KEY));
                return;
            }

            // Consents are registered before startWithAppId. The do-not-sell value feeds the CCPA
            // mapping and the child-directed value feeds the COPPA mapping.
            ChartboostAdapterutils.updatePrivacyStatus(context, configuration.getGdprConsent(), configuration.getDoNotSell(), configuration.getChildDirected());

            Chartboost.startWithAppId(context, appId, appKey, new StartCallback() {
                @Override
                public void onStartCompleted(@Nullable StartError startError) {

                    // A null StartError is the only success signal. On any error the flag is
                    // cleared so the next initialize call tries a full start again.
                    if (startError == null) {
                        callback.onInitializationSucceeded();
                    } else {
                        // The error code comes from the StartError's code, and the message is the
                        // error's toString.
                        PAGMErrorModel eR = new PAGMErrorModel(startError.getCode().getErrorCode(), startError.toString());
                        initialized.set(false);
                        callback.onInitializationFailed(eR);
                    }
                }
            });
        } else {
            callback.onInitializationSucceeded();
        }
    }

    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> callback) {
        // Each request gets its own ad object, which owns its Chartboost ad and reports load
        // success or failure to this callback.
        new ChartboostRewardAd(adConfiguration, callback).loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        // sub_ad_type 7 (reward video) serves the interstitial request with a rewarded ad.
        if (adConfiguration.getServerParameters().getInt(ChartboostAdapterutils.KEY_SUB_AD_TYPE) == 7) {
            // BaseBundle.getInt returns 0 for a missing key, so a request without sub_ad_type
            // takes the plain interstitial branch.
            new ChartboostInterstitialRewardAd(adConfiguration, callback).loadAd();
        } else {
            new ChartboostInterstitialAd(adConfiguration, callback).loadAd();
        }
    }

    @Nullable
    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
        // The context is not used here; the same three sizes are returned regardless.
        return ChartboostAdapterutils.getBannerSizeCollection();
    }

    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        new ChartboostBannerAd(adConfiguration, callback).loadAd();
    }
}
