/*
 * Loads and shows a Mintegral reward video for an interstitial request. The handler comes from the
 * reward-video map keyed by unit id, the same map MintegralRewardAd uses. A rewarded request and
 * an interstitial request with one unit id therefore share one handler and its ready state. This
 * instance sets itself as listener on each load and again before each show, and only the last
 * instance to do so gets the handler's events. Load results go to mCallback, and the rest go to
 * pagmInterstitialAdCallback when it is set.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralMediationAdapter;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.Map;

/**
 * Serves an interstitial request with a Mintegral reward video; its events go to the interstitial
 * callback and the reward is not passed on.
 */
public class MintegralInterstitialRewardAd extends PAGMInterstitialAd implements RewardVideoListener {
    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    /**
     * Possibly created by a MintegralRewardAd or by another instance of this class for the same
     * unit id.
     */
    private MBRewardVideoHandler mHandler;

    public MintegralInterstitialRewardAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String unitId = MintegralAdapterUtils.getUnitId(mConfiguration, mCallback);
        if (unitId == null) {
            return;
        }
        mHandler = MintegralMediationAdapter.S_REWARD_VIDEO_HANDLER_HASH_MAP.get(unitId);
        if (mHandler == null) {
            mHandler = new MBRewardVideoHandler(mConfiguration.getContext(), MintegralAdapterUtils.getPlacementId(mConfiguration), unitId);
            MintegralMediationAdapter.S_REWARD_VIDEO_HANDLER_HASH_MAP.put(unitId, mHandler);
        }
        // Set on every load so a reused handler reports this load here rather than to its earlier
        // listener.
        mHandler.setRewardVideoListener(this);
        mHandler.load();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        if (mHandler != null && mHandler.isReady()) {
            // Set again since a MintegralRewardAd or another instance sharing the handler may have
            // taken the listener after this load.
            mHandler.setRewardVideoListener(this);
            mHandler.show();
        } else if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowFailed(MintegralAdapterUtils.getAdapterError(MintegralAdapterUtils.ERROR_AD_NOT_READY));
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        return mHandler != null && mHandler.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        mCallback.onSuccess(this);
    }

    @Override
    public void onVideoLoadFail(String unitId, String error) {
        mCallback.onFailure(MintegralAdapterUtils.getAdnError(error));
    }

    @Override
    public void onAdShow(String unitId) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowed();
            // The revenue event follows each show with null, so no amount is passed on.
            pagmInterstitialAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onShowFail(String unitId, String error) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowFailed(MintegralAdapterUtils.getAdnError(error));
        }
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdClose(String unitId, RewardInfo rewardInfo) {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdDismissed();
        }
    }
}
