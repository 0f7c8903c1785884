/*
 * Loads and shows an InMobi full-screen ad for the mediation layer's rewarded format, turning
 * InMobi's interstitial events into reward-ad callbacks. loadAd checks the configuration and
 * starts an InMobiInterstitial whose listener comes from getRewardAdEventListener. That listener
 * reports the load result through the callback given to the constructor. It reports show, click,
 * dismiss and reward events through the inherited pagmRewardAdCallback. showAd only has an effect
 * after loadAd has created the InMobi object.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.content.Context;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InmobiRewardAd extends PAGMRewardAd {
    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Null until loadAd passes both checks; each such call replaces it with a new instance.
     */
    private InMobiInterstitial mInMobiInterstitial;
    public InmobiRewardAd(PAGMRewardAdConfiguration adConfiguration,
                          PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mConfiguration = adConfiguration;
        mCallback = callback;
    }

    /**
     * The context is checked before the placement id, so a missing context is reported as
     * ERROR_INVALID_CONTEXT even when the id is also invalid; on either failure no InMobi object
     * is created.
     */
    public void loadAd() {
        Context context = mConfiguration.getContext();
        long placementId = InmobiAdapterUtils.getPlacementId(mConfiguration.getServerParameters());
        if (context == null) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        if (placementId <= 0) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // The listener is attached at construction, so every event of this load, including the
        // load result, goes through getRewardAdEventListener.
        mInMobiInterstitial = new InMobiInterstitial(context, placementId, getRewardAdEventListener());
        mInMobiInterstitial.load();
    }

    /**
     * Activity and callbackExtraInfo are not used; if loadAd never created the InMobi object, for
     * example because a check failed, the call does nothing and no callback fires.
     */
    @Override
    public void showAd(Activity activity, Map<String, Object> callbackExtraInfo) {
        if (mInMobiInterstitial != null) {
            mInMobiInterstitial.show();
        }
    }

    private InterstitialAdEventListener getRewardAdEventListener() {
        return new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial ad, @NonNull AdMetaInfo info) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi reward onAdLoadSucceeded()");
                // Passes this wrapper, not the InMobi object, so the caller later calls showAd on
                // it.
                mCallback.onSuccess(InmobiRewardAd.this);
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial ad, @NonNull InMobiAdRequestStatus status) {
                PAGMErrorModel error = InmobiAdapterUtils.getInmobiAdnError(status);
                mCallback.onFailure(error);
                PAGMLog.e("inmobi_in_pangle", "load inmobi reward ad fail, reason is:" +error.getErrorMessage());
            }

            @Override
            public void onAdImpression(@NonNull InMobiInterstitial ad) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi reward onAdImpression()");
                // Only logs and defers to the listener's default handling; no mediation callback
                // fires for impressions, and showing is signalled by onAdDisplayed instead.
                super.onAdImpression(ad);
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial ad, @NonNull AdMetaInfo info) {

                PAGMLog.d("inmobi_in_pangle", "trigger inmobi reward onAdDisplayed()");
                // pagmRewardAdCallback is inherited and may be null here, in which case this and
                // the later events are dropped after logging.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial ad) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi reward onAdDisplayFailed()");
                if (pagmRewardAdCallback != null) {
                    // InMobi passes no status for a display failure, so the error is built from
                    // the fixed code 300 instead.
                    pagmRewardAdCallback.onAdShowFailed(InmobiAdapterUtils.getInmobiAdnError(300));
                }
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial ad) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi reward onAdDismissed()");
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial ad, Map<Object, Object> map) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi reward onAdClicked()");
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial ad, Map<Object, Object> map) {
                // A reward event with a null or empty map is reported as a reward failure built
                // from the fixed code 301, and no reward is granted.
                if (map == null || map.size() == 0) {
                    if (pagmRewardAdCallback != null) {
                        PAGMErrorModel error = InmobiAdapterUtils.getInmobiAdnError(301);
                        pagmRewardAdCallback.onUserEarnedRewardFail(error);
                    }
                    return;
                }
                // The loop stops at the first entry whose key and value both give non-empty
                // strings, e.g. {coins=5} yields key "coins" and value "5". If no entry qualifies,
                // the last key seen and the last non-null value seen remain, and they may come
                // from different entries.
                String rewardStr = "";
                String rewardStrKey = "";

                for (Object object : map.keySet()) {
                    rewardStrKey = object.toString();
                    Object value = map.get(object);
                    if (value != null) {
                        rewardStr = value.toString();
                    }
                    if (!TextUtils.isEmpty(rewardStrKey) && !TextUtils.isEmpty(rewardStr)) {
                        break;
                    }
                }

                // The amount stays 1 when the value is empty or not an integer, e.g. "5" gives 5
                // but "five" or "2.5" gives 1; the key is still used as the reward name.
                int rewardNumber = 1;
                if (!TextUtils.isEmpty(rewardStr)) {
                    try {
                        rewardNumber = Integer.parseInt(rewardStr);
                    } catch (NumberFormatException nfe) {
                        PAGMLog.e("inmobi_in_pangle", "NumberFormatException occurred when getting reward, reward amount = 1 by default");
                    }
                }

                if (pagmRewardAdCallback != null) {
                    PAGMRewardItem item = new PAGMRewardItem(rewardNumber, rewardStrKey);
                    pagmRewardAdCallback.onUserEarnedReward(item);
                }
            }
        };
    }
}
