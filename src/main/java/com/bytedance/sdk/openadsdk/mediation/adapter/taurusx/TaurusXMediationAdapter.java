/*
 * Bridges the Pangle mediation adapter contract to the TaurusX SDK. initialize sets the privacy
 * flags and channel, then starts the SDK once per process. getBiddingToken asks BidManager for a
 * token for one slot, and it only works after initialize has run, because it fails with code 2
 * otherwise. loadRewardAd hands the configuration and load callback to a TxRewardedAd and starts
 * its load. supportBannerSizeCollection reports the banner sizes offered to the mediation layer.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbConfiguration;
import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAds;

import java.util.ArrayList;

public class TaurusXMediationAdapter extends PAGMAdapter {
    private static final String TAG = "WebEyeMediationAdapter";


    @Override
    public String getAdapterVersion() {
        return "1.7.2.2";
    }

    @Override
    public void getBiddingToken(final PAGMRtbConfiguration configuration, final PAGMRtbCallback callback) {
        Log.d(TAG, "getBiddingToken: " + TaurusXAds.isInitialized());
        // The token request is refused with error code 2 while the SDK is not initialized, so
        // BidManager is never reached before init.
        if (!TaurusXAds.isInitialized()) {
            callback.onFailure(new PAGMErrorModel(2, "taurusx not init"));
            return;
        }
        // Returns early when there is no configuration or no server parameters to read the slot id
        // from.
        if (configuration == null || configuration.getServerParameters() == null) {
            return;
        }
        // The slot id comes from the "adn_slot_id" server parameter. The token arrives
        // asynchronously through the listener and is passed unchanged to onSuccess.
        BidManager.getInstance().getToken(configuration.getServerParameters().getString("adn_slot_id"),
                new OnTaurusXTokenListener() {
                    @Override
                    public void getToken(String token) {
                        callback.onSuccess(token);
                    }
                });
    }

    @Override
    public String getSDKVersionInfo() {
        return TaurusXAds.getSdkVersion();
    }

    @Override
    public void initialize(@NonNull PAGMInitConfiguration configuration, @NonNull PAGMInitializationCompleteCallback callback) {
        Log.d(TAG, "pangle adapter initialize");
        // All setup runs only while the SDK is not yet initialized; a repeat call makes no SDK
        // calls and reports success.
        if (!TaurusXAds.isInitialized()) {
            String appId = configuration.getServerParameters().getString("app_id");
            Context context = configuration.getContext();
            // TextUtils.isEmpty treats null as empty, so a missing or blank app id fails with code
            // 0 and a null context with code 1. Both checks run before any SDK state is touched.
            if (TextUtils.isEmpty(appId)) {
                callback.onInitializationFailed(new PAGMErrorModel(0, "empty appid"));
                return;
            }
            if (context == null) {
                callback.onInitializationFailed(new PAGMErrorModel(1, "empty context"));
                return;
            }
            // GDPR consent value is inverted when passed to the TaurusX SDK
            if (configuration.getGdprConsent() == 0 || configuration.getGdprConsent() == 1) {
                TaurusXAds.setGDPRDataCollection(configuration.getGdprConsent() == 0 ? 1 : 0);
            }
            // Unlike GDPR, do-not-sell and child-directed values pass through as they are: 0 sends
            // 0 and 1 sends 1.
            if (configuration.getDoNotSell() == 0 || configuration.getDoNotSell() == 1) {
                TaurusXAds.setCCPADoNotSell(configuration.getDoNotSell() == 0 ? 0 : 1);
            }
            if (configuration.getChildDirected() == 0 || configuration.getChildDirected() == 1) {
                TaurusXAds.setCOPPAIsAgeRestrictedUser(configuration.getChildDirected() == 0 ? 0 : 1);
            }
            // The privacy flags and the channel are set before init, so they are already in place
            // when the SDK starts.
            TaurusXAds.setChannel("Pangle");

            TaurusXAds.init(context, appId);
            // Success is reported as soon as init returns; nothing here waits for the SDK to
            // finish starting.
            callback.onInitializationSucceeded();
        } else {
            callback.onInitializationSucceeded();
        }
    }

    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        new TxBannerAd(configuration, callback).loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        new TxInterstitialAd(configuration, callback).loadAd();
    }

    @Override
    public void loadNativeAd(@NonNull PAGMNativeAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMNativeAd> callback) {
        new TxNativeAd(configuration, callback).loadAd();
    }

    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> callback) {
        Log.d(TAG, "loadRewardAd");
        // Without a configuration or context, no ad object is built. Otherwise the TxRewardedAd
        // owns the load callback from here on.
        if (configuration == null || configuration.getContext() == null) {
            return;
        }
        TxRewardedAd rewardedAd = new TxRewardedAd(configuration, callback);
        rewardedAd.loadAd();
    }

    @Nullable
    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
        // Two sizes are offered, 320x50 and 300x250, the same list
        // TxBannerAd.getBannerSizeCollection builds.
        ArrayList<PAGMBannerSize> array = new ArrayList<>();
        array.add(new PAGMBannerSize(320, 50));
        array.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(array, true);
    }
}
