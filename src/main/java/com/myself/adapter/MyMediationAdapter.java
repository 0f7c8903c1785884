/*
 * Connects Pangle's custom-adapter interface to AppLovin MAX. Pangle calls initialize with the
 * server parameters, then one load method per request. Each load wraps the load callback in a
 * Pangle ad subclass and posts a task to the main-thread handler, so the load work runs on the
 * main thread whatever thread Pangle calls from. The ad objects report the load result back
 * through that same callback once MAX answers.
 */
package com.myself.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.adapter.PangleBannerAd;
import com.myself.adapter.ad.AppOpenAdImpl;
import com.myself.adapter.ad.AppOpenInterstitialAdImpl;
import com.myself.adapter.ad.InterstitialAdImpl;
import com.myself.adapter.ad.NativeBannerAdImpl;
import com.myself.adapter.ad.RewardAdImpl;

import unnamed.BannerLoadTask;
import unnamed.MultiTaskRunnable;

/**
 * Pangle mediation entry point for AppLovin MAX ("max_in_pangle"). It starts the MAX SDK with the
 * "app_key" sdk key and runs each load on the main thread: MultiTaskRunnable types 1 to 4 for
 * app-open (sub_ad_type 15: served by an interstitial), interstitial, app-open and rewarded, and
 * BannerLoadTask for banners served by a native ad.
 */
public class MyMediationAdapter extends PAGMAdapter {
    /**
     * One handler on the main looper, shared by every load this adapter makes; undelayed posts run
     * in the order they were made.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public String getSDKVersionInfo() {
        return AppLovinSdk.VERSION;
    }

    @Override
    public String getAdapterVersion() {
        // A version string V is reported as V followed by ".0", so this value changes only when
        // the MAX SDK version changes.
        return AppLovinSdk.VERSION + ".0";
    }

    @Override
    public void initialize(PAGMInitConfiguration configuration, PAGMInitializationCompleteCallback callback) {
        Context context = configuration.getContext();
        String sdkKey = configuration.getServerParameters().getString("app_key");
        // The key is read before either check, but a null context is tested first: with both
        // missing, the failure is error 102, not 104.
        if (context == null) {
            callback.onInitializationFailed(MyAdapterUtils.getAdapterError(102));
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty app_key both fail with
        // 104.
        if (TextUtils.isEmpty(sdkKey)) {
            callback.onInitializationFailed(MyAdapterUtils.getAdapterError(104));
            return;
        }
        // Consent is handed to MAX before its initialize call, so the setting is in place when the
        // SDK starts.
        MyAdapterUtils.setPAConsent(configuration.getPaConsent(), context);
        // Success is reported from MAX's completion listener whatever the returned configuration
        // holds; once the key passes the checks, this method has no failure path.
        AppLovinSdk.getInstance(context).initialize(AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                .setMediationProvider("Pangle").build(), sdkConfiguration -> callback.onInitializationSucceeded());
    }

    @Override
    public void loadAppOpenAd(PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        // A server value of 15 picks the interstitial-backed app-open ad with task type 1; any
        // other value takes MAX's own app-open format with type 3. In both cases the wrapper and
        // the task share the one callback.
        if (configuration.getServerParameters().getInt("sub_ad_type") == 15) {
            main.post(new MultiTaskRunnable(new AppOpenInterstitialAdImpl(callback), configuration, 1, callback));
        } else {
            main.post(new MultiTaskRunnable(new AppOpenAdImpl(callback), configuration, 3, callback));
        }
    }

    @Override
    public void loadInterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        main.post(new MultiTaskRunnable(new InterstitialAdImpl(callback), configuration, 2, callback));
    }

    @Override
    public void loadRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        // Type 4, with the wrapper that also forwards reward grants.
        main.post(new MultiTaskRunnable(new RewardAdImpl(callback), configuration, 4, callback));
    }

    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(Context context) {
        return PangleBannerAd.getBannerSizeCollection();
    }

    @Override
    public void loadBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        // NativeBannerAdImpl takes no callback, so only BannerLoadTask holds the callback that
        // reports the banner load result.
        main.post(new BannerLoadTask(new NativeBannerAdImpl(), configuration, callback));
    }
}
