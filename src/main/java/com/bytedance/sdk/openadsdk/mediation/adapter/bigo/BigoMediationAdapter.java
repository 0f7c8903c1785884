/*
 * Connects Pangle mediation to the Bigo SDK. initialize checks its input, passes the privacy
 * signals to Bigo and starts the SDK. It reports success at once if the SDK is already running.
 * Each load method builds a fresh per-format ad object and calls its loadAd, which reports through
 * the callback it was handed. The load methods make no checks of their own and pass the
 * configuration on as it came. Banner and interstitial requests read sub_ad_type from the server
 * parameters to choose between two ad classes.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad.BigoAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad.BigoBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad.BigoInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad.BigoInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad.BigoNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad.BigoNativeBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad.BigoRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;

import sg.bigo.ads.BigoAdSdk;

/**
 * Pangle mediation entry point for Bigo. It starts the SDK and hands each load request to a
 * per-format ad object: sub_ad_type 4 turns a banner request into a native banner, and 7 serves an
 * interstitial request with a rewarded video.
 */
public class BigoMediationAdapter extends PAGMAdapter {

    @Override
    public String getSDKVersionInfo() {
        return BigoAdSdk.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        // A fixed string for the adapter itself, separate from the SDK version reported above.
        return "5.1.0.1";
    }

    @Override
    public void initialize(@NonNull PAGMInitConfiguration configuration, @NonNull PAGMInitializationCompleteCallback callback) {
        // An SDK that is already running succeeds before the context and app id are checked, so
        // repeated calls cannot fail on a missing value.
        if (BigoAdSdk.isInitialized()) {
            callback.onInitializationSucceeded();
            return;
        }
        Context context = configuration.getContext();
        String appId = configuration.getServerParameters().getString(BigoAdapterUtils.KEY_APP_ID);
        if (context == null) {
            callback.onInitializationFailed(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        // TextUtils.isEmpty covers both a missing app_id key, where Bundle.getString gives null,
        // and an empty string.
        if (TextUtils.isEmpty(appId)) {
            callback.onInitializationFailed(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_APP_ID));
            return;
        }
        // -1 leaves a signal unsent; 1 gives GDPR consent, opts out of the sale, or marks the app
        // child-directed, and any other value says the opposite.
        PAGMLog.d(BigoAdapterUtils.TAG, "gdpr: ", configuration.getGdprConsent(), ", ccpa: ", configuration.getDoNotSell(), ", coppa: ", configuration.getChildDirected());
        // The signals are set before initialize so the SDK holds them when it starts. CCPA is
        // inverted: do-not-sell 1 passes false, and 0 passes true.
        if (configuration.getGdprConsent() != -1) {
            BigoAdSdk.setUserConsent(context, BigoAdSdk.ConsentOptions.GDPR, configuration.getGdprConsent() == 1);
        }
        if (configuration.getDoNotSell() != -1) {
            BigoAdSdk.setUserConsent(context, BigoAdSdk.ConsentOptions.CCPA, configuration.getDoNotSell() != 1);
        }
        if (configuration.getChildDirected() != -1) {
            BigoAdSdk.setUserConsent(context, BigoAdSdk.ConsentOptions.COPPA, configuration.getChildDirected() == 1);
        }
        // Success comes from the SDK's completion callback through a method reference. This path
        // has no failure callback, so after it the caller hears back only when Bigo finishes.
        BigoAdSdk.initialize(context, appId, callback::onInitializationSucceeded);
    }

    @Override
    public void loadAppOpenAd(@NonNull PAGMAppOpenAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        new BigoAppOpenAd(configuration, callback).loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        // 7 loads a rewarded video for an interstitial slot. Any other value, including a missing
        // key, loads a plain interstitial.
        if (subAdType(configuration.getServerParameters()) == 7) {
            new BigoInterstitialRewardAd(configuration, callback).loadAd();
        } else {
            new BigoInterstitialAd(configuration, callback).loadAd();
        }
    }

    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> callback) {
        new BigoRewardAd(configuration, callback).loadAd();
    }

    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
        // The list does not depend on the context; every call returns the same two sizes.
        return BigoAdapterUtils.getBannerSizeCollection();
    }

    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        // 4 gives a native ad laid out as a banner; anything else gives a Bigo banner view.
        if (subAdType(configuration.getServerParameters()) == 4) {
            new BigoNativeBannerAd(configuration, callback).loadAd();
        } else {
            new BigoBannerAd(configuration, callback).loadAd();
        }
    }

    @Override
    public void loadNativeAd(@NonNull PAGMNativeAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMNativeAd> callback) {
        new BigoNativeAd(configuration, callback).loadAd();
    }

    private static int subAdType(Bundle serverParameters) {
        // Bundle.getInt returns 0 when the key is absent. That matches neither 4 nor 7, so the
        // default format of each request type is used.
        return serverParameters.getInt(BigoAdapterUtils.KEY_SUB_AD_TYPE);
    }
}
