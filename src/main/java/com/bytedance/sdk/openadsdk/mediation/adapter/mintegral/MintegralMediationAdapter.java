/*
 * Connects the mediation layer to the Mintegral SDK. It starts the SDK behind a static flag,
 * fetches bidding tokens, and turns each load request into a Mintegral ad object whose loadAd runs
 * on the handler from PAGMUtils.getChildHandler(). The flag is shared by all adapter instances,
 * while the keys are per-instance fields that the posted init task reads later. Consent and
 * do-not-track are applied before SDK init and COPPA after it. The sub_ad_type server parameter
 * picks which ad class serves app-open, banner and interstitial requests.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralNativeBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralAppOpenInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.foundation.same.net.Aa;
import com.mbridge.msdk.mbbid.out.BidConstants;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ExceptionMessageBuilder;

public class MintegralMediationAdapter extends PAGMAdapter {
    /**
     * These maps are public static, so every adapter instance shares them and other classes can
     * reach them. They are plain HashMaps with no synchronization of their own.
     */
    public static final Map<String, MBRewardVideoHandler> S_REWARD_VIDEO_HANDLER_HASH_MAP = new HashMap();
    public static final Map<String, MBNewInterstitialHandler> S_INTERSTITIAL_VIDEO_HANDLER_HASH_MAP = new HashMap();
    /**
     * Static, so one guard covers every adapter instance. It is true from the moment an init
     * starts until that init fails.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();
    /**
     * Set in initialize and read by the posted init task, so they hold the keys from the last call
     * that got past the flag.
     */
    private String appId;
    private String appKey;

    /**
     * -1 means unset and leaves the SDK untouched. 1 sets COPPA true, and any other value sets it
     * false, e.g. 0 or 2 both give setCoppaStatus(context, false).
     */
    private void privacySettingAfterInit(Context context, MBridgeSDK mBridgeSDK, int childDirected) {
        if (childDirected != -1) {
            boolean coppa = true;
            if (childDirected != 1) {
                coppa = false;
            }
            mBridgeSDK.setCoppaStatus(context, coppa);
        }
    }

    /**
     * For either input, -1 skips that setting. Consent 1 maps to 1 and any other value to 0, and
     * do-not-sell 1 means do-not-track true. E.g. (doNotSell -1, gdprConsent 0) only calls
     * setConsentStatus(context, 0).
     */
    private void privacySettingBeforeInit(Context context, MBridgeSDK mBridgeSDK, int doNotSell, int gdprConsent) {
        boolean doNotTrack = false;
        if (gdprConsent != -1) {
            mBridgeSDK.setConsentStatus(context, gdprConsent == 1 ? 1 : 0);
        }
        if (doNotSell != -1) {
            if (doNotSell == 1) {
                doNotTrack = true;
            }
            mBridgeSDK.setDoNotTrackStatus(context, doNotTrack);
        }
    }

    /**
     * Maps the mediation ad type to Mintegral's bid filter value: 1 banner, 5 native, 7 reward
     * video, 8 interstitial video. Any other type, including the -1 default when ad_type is
     * missing, gives the string "-1".
     */
    private String toMTGAdType(int adType) {
        if (adType != 1) {
            if (adType != 5) {
                if (adType != 7) {
                    if (adType != 8) {
                        return "-1";
                    }
                    return BidConstants.BID_FILTER_VALUE_AD_TYPE_INTERSTITIAL_VIDEO;
                }
                return BidConstants.BID_FILTER_VALUE_AD_TYPE_REWARD_VIDEO;
            }
            return BidConstants.BID_FILTER_VALUE_AD_TYPE_NATIVE;
        }
        return BidConstants.BID_FILTER_VALUE_AD_TYPE_BANNER;
    }

    @Override
    public String getAdapterVersion() {
        // Fixed adapter version string. getSDKVersionInfo below returns a separate fixed SDK
        // string.
        return "16.9.71.4";
    }

    @Override
    public void getBiddingToken(PAGMRtbConfiguration pAGMRtbConfiguration, PAGMRtbCallback pAGMRtbCallback) {
        // Builds the bid filter from the server parameters and asks BidManager for the buyer UID
        // synchronously. A null or empty UID fails with adapter error 107, and any other value
        // goes to onSuccess as the token.
        BaseBundle serverParameters = pAGMRtbConfiguration.getServerParameters();
        String slotId = serverParameters.getString("adn_slot_id");
        String unitId = serverParameters.getString("adn_unit_id");
        int i = serverParameters.getInt("ad_type", -1);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(BidConstants.BID_FILTER_KEY_AD_TYPE, toMTGAdType(i));
        hashMap.put(BidConstants.BID_FILTER_KEY_UNIT_ID, slotId);
        hashMap.put(BidConstants.BID_FILTER_KEY_PLACEMENT_ID, unitId);
        String buyerUid = BidManager.getBuyerUid(pAGMRtbConfiguration.getContext(), hashMap);
        if (TextUtils.isEmpty(buyerUid)) {
            pAGMRtbCallback.onFailure(MintegralAdapterUtils.getAdapterError(107));
        } else {
            pAGMRtbCallback.onSuccess(buyerUid);
        }
    }

    @Override
    public String getSDKVersionInfo() {
        return "MAL_16.9.71";
    }

    @Override
    public void initialize(final PAGMInitConfiguration configuration, final PAGMInitializationCompleteCallback callback) {
        // The flag is set before the keys are checked and cleared again when a key is missing or
        // SDK init fails, so a later call can retry. Later calls report success at once.
        if (initialized.compareAndSet(false, true)) {
            // Each of the three reflection failures is only printed, and initialization continues
            // either way.
            try {
                // Reflectively calls the SDK's hidden method "b" with a fixed value
                Aa instance = new Aa();
                Method method = Aa.class.getDeclaredMethod("b", new Class[]{String.class});
                method.setAccessible(true);
                method.invoke(instance, new Object[]{"Y+H6DFttYrPQYcIBf2KwJQKQYrN="});
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
            // The keys are checked only after the flag is set, so each early return must clear it
            // again. app_key is checked first, so a request missing both keys fails with 101.
            BaseBundle serverParameters = configuration.getServerParameters();
            final Context context = configuration.getContext();
            this.appKey = serverParameters.getString("app_key");
            this.appId = serverParameters.getString("app_id");
            if (TextUtils.isEmpty(this.appKey)) {
                initialized.set(false);
                callback.onInitializationFailed(MintegralAdapterUtils.getAdapterError(101));
                return;
            }
            if (TextUtils.isEmpty(this.appId)) {
                initialized.set(false);
                callback.onInitializationFailed(MintegralAdapterUtils.getAdapterError(102));
                return;
            }
            // SDK work is posted to the child handler, so initialize returns before any result.
            // The callback is reached later, from the posted task or from the SDK listener.
            PAGMUtils.getChildHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
                        MintegralMediationAdapter.this.privacySettingBeforeInit(context, mBridgeSDK, configuration.getDoNotSell(), configuration.getGdprConsent());
                        mBridgeSDK.init(mBridgeSDK.getMBConfigurationMap(MintegralMediationAdapter.this.appId, MintegralMediationAdapter.this.appKey), context, new SDKInitStatusListener() {
                            @Override
                            public void onInitFail(String reason) {
                                // Clearing the flag lets the next initialize call retry. PA
                                // consent is still stored on this failure path.
                                initialized.set(false);
                                callback.onInitializationFailed(MintegralAdapterUtils.getAdnError(reason));
                                MintegralAdapterUtils.setPAConsent(configuration.getPaConsent());
                                PAGMLog.e("mintegral_in_pangle", "Mintegral onInitFail(), reason is: ", reason);
                            }

                            @Override
                            public void onInitSuccess() {
                                // PA consent is stored after success is reported, in the same
                                // order as on failure.
                                callback.onInitializationSucceeded();
                                MintegralAdapterUtils.setPAConsent(configuration.getPaConsent());
                            }
                        });
                        // COPPA status is applied as soon as init() returns, without waiting for
                        // the listener.
                        MintegralMediationAdapter.this.privacySettingAfterInit(context, mBridgeSDK, configuration.getChildDirected());
                    } catch (Throwable th) {
                        initialized.set(false);
                        callback.onInitializationFailed(new PAGMErrorModel(108, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to init ADN, internal error: "), th)));
                        PAGMLog.e("mintegral_in_pangle", "init mintegral fail", th.getMessage());
                    }
                }
            });
        } else {
            // This branch is also taken while a first init is still pending on the handler, so
            // success can be reported before the SDK has finished.
            callback.onInitializationSucceeded();
        }
    }

    @Override
    public void loadAppOpenAd(final PAGMAppOpenAdConfiguration configuration, final PAGMAdLoadCallback<PAGMAppOpenAd> pAGMAdLoadCallback) {
        // Bundle.getInt returns 0 for a missing key, so only an explicit sub_ad_type of 15 picks
        // the interstitial-style app-open ad. In both branches the ad object is created inside the
        // posted task.
        if (configuration.getServerParameters().getInt("sub_ad_type") == 15) {
            PAGMUtils.getChildHandler().post(new Runnable() {
                @Override
                public void run() {
                    new MintegralAppOpenInterstitialAd(configuration, pAGMAdLoadCallback).loadAd();
                }
            });
        } else {
            PAGMUtils.getChildHandler().post(new Runnable() {
                @Override
                public void run() {
                    new MintegralAppOpenAd(configuration, pAGMAdLoadCallback).loadAd();
                }
            });
        }
    }

    @Override
    public void loadBannerAd(PAGMBannerAdConfiguration pAGMBannerAdConfiguration, PAGMAdLoadCallback<PAGMBannerAd> pAGMAdLoadCallback) {
        // sub_ad_type 4 turns the banner request into a native banner.
        if (pAGMBannerAdConfiguration.getServerParameters().getInt("sub_ad_type") == 4) {
            // The ad object is built on the calling thread, and only its loadAd runs on the child
            // handler inside the task's error handling. A missing sub_ad_type reads as 0 and takes
            // the plain banner path.
            PAGMUtils.getChildHandler().post(new MintegralNativeBannerLoadTask(this, new MintegralNativeBannerAd(pAGMBannerAdConfiguration, pAGMAdLoadCallback), pAGMAdLoadCallback));
        } else {
            PAGMUtils.getChildHandler().post(new MintegralBannerLoadTask(this, new MintegralBannerAd(pAGMBannerAdConfiguration, pAGMAdLoadCallback), pAGMAdLoadCallback));
        }
    }

    @Override
    public void loadInterstitialAd(PAGMInterstitialAdConfiguration pAGMInterstitialAdConfiguration, PAGMAdLoadCallback<PAGMInterstitialAd> pAGMAdLoadCallback) {
        // sub_ad_type 7 (reward video) serves the interstitial request with a reward video.
        if (pAGMInterstitialAdConfiguration.getServerParameters().getInt("sub_ad_type") == 7) {
            // The ad and the task get the same callback, so load results and task failures reach
            // one listener.
            PAGMUtils.getChildHandler().post(new MintegralInterstitialRewardLoadTask(this, new MintegralInterstitialRewardAd(pAGMInterstitialAdConfiguration, pAGMAdLoadCallback), pAGMAdLoadCallback));
        } else {
            PAGMUtils.getChildHandler().post(new MintegralInterstitialLoadTask(this, new MintegralInterstitialAd(pAGMInterstitialAdConfiguration, pAGMAdLoadCallback), pAGMAdLoadCallback));
        }
    }

    @Override
    public void loadNativeAd(PAGMNativeAdConfiguration pAGMNativeAdConfiguration, PAGMAdLoadCallback<PAGMNativeAd> pAGMAdLoadCallback) {
        // Native ads have no sub-type switch, so every native request takes this path.
        PAGMUtils.getChildHandler().post(new MintegralNativeLoadTask(this, new MintegralNativeAd(pAGMNativeAdConfiguration, pAGMAdLoadCallback), pAGMAdLoadCallback));
    }

    @Override
    public void loadRewardAd(PAGMRewardAdConfiguration configuration, final PAGMAdLoadCallback<PAGMRewardAd> callback) {
        // Created before posting, as with the other ad types. The inline runnable gives the same
        // 108 failure and log that the load task classes give.
        final MintegralRewardAd mintegralRewardAd = new MintegralRewardAd(configuration, callback);
        PAGMUtils.getChildHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    mintegralRewardAd.loadAd();
                } catch (Throwable th) {
                    callback.onFailure(new PAGMErrorModel(108, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load ad from ADN, internal error: "), th)));
                    PAGMLog.e("mintegral_in_pangle", "loadRewardAd", th.getMessage());
                }
            }
        });
    }

    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(Context context) {
        // The context is not used; the size collection comes from MintegralAdapterUtils alone.
        return MintegralAdapterUtils.getBannerSizeCollection();
    }
}
