/*
 * Loads and shows a Mintegral reward video for a rewarded request. The handler comes from the
 * reward-video map by unit id and is shared with MintegralInterstitialRewardAd and with other
 * instances of this class for the same unit id. Each load and each show sets this instance as
 * listener again, so events go to the last instance that did so. Load results go to mCallback, and
 * show, click and close events go to pagmRewardAdCallback when it is set. The reward is settled
 * only at close, from the RewardInfo the handler passes there.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralMediationAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.Map;

/**
 * Rewarded ad backed by a Mintegral reward-video handler, shared per unit id through
 * MintegralMediationAdapter.S_REWARD_VIDEO_HANDLER_HASH_MAP. The reward arrives with the close.
 */
public class MintegralRewardAd extends PAGMRewardAd implements RewardVideoListener {
    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * May have been created by a MintegralInterstitialRewardAd or by another instance of this
     * class with the same unit id.
     */
    private MBRewardVideoHandler mHandler;

    public MintegralRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String unitId = MintegralAdapterUtils.getUnitId(mConfiguration, mCallback);
        if (unitId == null) {
            return;
        }
        mHandler = MintegralMediationAdapter.S_REWARD_VIDEO_HANDLER_HASH_MAP.get(unitId);
        // Only the first instance for a unit id creates and stores the handler. Later ones reuse
        // it.
        if (mHandler == null) {
            mHandler = new MBRewardVideoHandler(mConfiguration.getContext(), MintegralAdapterUtils.getPlacementId(mConfiguration), unitId);
            MintegralMediationAdapter.S_REWARD_VIDEO_HANDLER_HASH_MAP.put(unitId, mHandler);
        }
        // Set on each load so a reused handler reports this load to this instance and not to its
        // earlier listener.
        mHandler.setRewardVideoListener(this);
        mHandler.load();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        if (mHandler != null && mHandler.isReady()) {
            // Set again because another instance sharing the handler may have taken the listener
            // after this load. Without this, the reward and close would go there.
            mHandler.setRewardVideoListener(this);
            mHandler.show();
        } else if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdShowFailed(MintegralAdapterUtils.getAdapterError(MintegralAdapterUtils.ERROR_AD_NOT_READY));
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
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdShowed();
            // The revenue event follows each show with null, so no amount is reported.
            pagmRewardAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onShowFail(String unitId, String error) {
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdShowFailed(MintegralAdapterUtils.getAdnError(error));
        }
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdClicked();
        }
    }

    /**
     * Only a completed view earns the reward; a non-numeric amount counts as 1.
     */
    @Override
    public void onAdClose(String unitId, RewardInfo rewardInfo) {
        // With no callback set, nothing is reported at close, neither the reward outcome nor the
        // dismissal.
        if (pagmRewardAdCallback == null) {
            return;
        }
        if (rewardInfo != null && rewardInfo.isCompleteView()) {
            // For example, an amount of "5" gives 5. "five", or a null amount, makes parseInt
            // throw NumberFormatException and leaves the default 1.
            int amount = 1;
            try {
                amount = Integer.parseInt(rewardInfo.getRewardAmount());
            } catch (NumberFormatException ignored) {
            }
            // The reward name is passed on as the handler gave it.
            pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(amount, rewardInfo.getRewardName()));
        } else {
            // A null RewardInfo also lands here and is reported as a failed reward.
            pagmRewardAdCallback.onUserEarnedRewardFail(MintegralAdapterUtils.getAdnError("video was not watched to the end"));
        }
        // Dismissal follows the reward outcome in both branches, so the host learns of the reward
        // before the close.
        pagmRewardAdCallback.onAdDismissed();
    }
}
