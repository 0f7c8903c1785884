/*
 * Entry point for the InMobi network in the mediation layer. It reports the SDK and adapter
 * versions and initializes the InMobi SDK at most once at a time per process. It also dispatches
 * each ad format's load onto the UI thread with PAGMUtils.runOnUiThread. The only shared state is
 * the static initialized flag: it guards initialization across all adapter instances, and every
 * failure path resets it so a later call can retry. The load methods do not check the flag; they
 * post their work whatever its value, and a wrapper or load task then builds the ad and reports
 * through the load callback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.ERROR_ADN_INIT_ERROR;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.ERROR_ADN_INTERNAL_THROWABLE;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.ERROR_INVALID_CONTEXT;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.KEY_ACCOUNT_ID;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.TAG;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.getAdapterError;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.getBannerSizeCollections;
import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.getConsentObject;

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
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 穿山甲 Inmobi mediation Adapter.
 */
public class InmobiMediationAdapter extends PAGMAdapter {
    /**
     * Static, so it is shared by every adapter instance. It is true from the first accepted
     * initialize call until a failure resets it, including while SDK init is still running.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();
    @Override
    public String getSDKVersionInfo() {
        return InMobiSdk.getVersion();
    }

    @Override
    public String getAdapterVersion() {
        // Fixed adapter version string, separate from the SDK version that getSDKVersionInfo asks
        // the SDK for at runtime.
        return "10.6.7.1";
    }

    @Override
    public void initialize(@NonNull PAGMInitConfiguration initConfiguration, @NonNull PAGMInitializationCompleteCallback initializationCompleteCallback) {
        // compareAndSet lets only the first call in the process proceed. Later or concurrent calls
        // report success at once. The flag is cleared again when a check below or SDK init fails.
        if (initialized.compareAndSet(false, true)) {
            PAGMLog.d(TAG, "inmobi begin to init");
            BaseBundle serverParameters = initConfiguration.getServerParameters();
            Context context = initConfiguration.getContext();
            String appId = serverParameters.getString(KEY_ACCOUNT_ID);
            // A null context resets the flag so a later call can retry, and fails with code 101.
            if (context == null) {
                initialized.set(false);
                initializationCompleteCallback.onInitializationFailed(getAdapterError(ERROR_INVALID_CONTEXT));
                return;
            }

            // A missing or empty app id resets the flag and fails with code 104.
            if (TextUtils.isEmpty(appId)) {
                initialized.set(false);
                initializationCompleteCallback.onInitializationFailed(getAdapterError(ERROR_INVALID_AD_SLOT_ID));
                return;
            }

            // Consent is built on the calling thread and captured by the UI-thread runnable along
            // with the context and the app id.
            JSONObject consent = getConsentObject(initConfiguration.getGdprConsent());
            // SDK init runs on the UI thread, so initialize returns before the result. The
            // completion callback fires later from the listener or the catch block.
            PAGMUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InMobiSdk.init(context, appId, consent, new SdkInitializationListener() {
                            @Override
                            public void onInitializationComplete(@Nullable Error error) {
                                // A null Error means success; the flag stays true, so every later
                                // initialize call succeeds at once.
                                if (error == null) {
                                    initializationCompleteCallback.onInitializationSucceeded();
                                    PAGMLog.d(TAG, "inmobi adn init success");
                                }else {
                                    // Resets the flag so a later call can retry, and reports code
                                    // 100 with the SDK error's localized message.
                                    initialized.set(false);
                                    PAGMErrorModel inmobiInitError = new PAGMErrorModel(ERROR_ADN_INIT_ERROR, error.getLocalizedMessage());
                                    initializationCompleteCallback.onInitializationFailed(inmobiInitError);
                                }
                            }
                        });
                    } catch (Throwable throwable) {
                        // A throw from InMobiSdk.init also resets the flag and is reported as code
                        // 108 before it is logged.
                        initialized.set(false);
                        PAGMErrorModel internalError = new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to init ADN, internal error: " + throwable.getMessage());
                        initializationCompleteCallback.onInitializationFailed(internalError);
                        PAGMLog.e(TAG, "init inmobi fail", throwable.getMessage());
                    }
                }
            });
        } else {
            // Reached whenever the flag is already true, including while the first init is still
            // pending, so such callers get success before the SDK has finished.
            initializationCompleteCallback.onInitializationSucceeded();
        }
    }

    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> loadCallback) {
        // The reward ad is built inline rather than through a task class, but it follows the same
        // pattern: build on the UI thread, then call loadAd, and report any synchronous throwable
        // as code 108.
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    InmobiRewardAd ad = new InmobiRewardAd(configuration, loadCallback);
                    ad.loadAd();
                }catch (Throwable throwable) {
                    PAGMErrorModel internalError = new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + throwable.getMessage());
                    loadCallback.onFailure(internalError);
                    PAGMLog.e(TAG, "loadRewardAd", throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> loadCallback) {
        PAGMUtils.runOnUiThread(new InmobiInterstitialLoadTask(this, configuration, loadCallback));
    }

    @Override
    @Nullable
    public  PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
        // Returns the same two fixed sizes, 320x50 and 300x250, regardless of the context.
        return getBannerSizeCollections();
    }

    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> loadCallback) {
        // The banner task chooses between the regular and the native banner from the server
        // parameters.
        PAGMUtils.runOnUiThread(new InmobiBannerLoadTask(this, configuration, loadCallback));
    }

    @Override
    public void loadNativeAd(@NonNull PAGMNativeAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMNativeAd> loadCallback) {
        PAGMUtils.runOnUiThread(new InmobiNativeLoadTask(this, configuration, loadCallback));
    }
}
