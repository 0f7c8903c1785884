/*
 * Wraps a TaurusX rewarded ad. The adapter's loadRewardAd builds it and calls loadAd right after
 * construction. mCallback is package-private so TxRewardedAdListener can report load failures.
 * isReadyStatus takes readiness only from the SDK object.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.taurusx.tax.api.TaurusXRewardedAds;

import java.util.Map;

public class TxRewardedAd extends PAGMRewardAd {
    private final PAGMRewardAdConfiguration mConfiguration;
    final PAGMAdLoadCallback<PAGMRewardAd> mCallback;

    public TxRewardedAd(PAGMRewardAdConfiguration mConfiguration, PAGMAdLoadCallback<PAGMRewardAd> mCallback) {
        this.mConfiguration = mConfiguration;
        this.mCallback = mCallback;
    }

    private TaurusXRewardedAds mTaurusXRewardedAds;
    public void loadAd() {
        mTaurusXRewardedAds = new TaurusXRewardedAds(mConfiguration.getContext());
        mTaurusXRewardedAds.setAdUnitId(mConfiguration.getServerParameters().getString("adn_slot_id"));
        mTaurusXRewardedAds.setListener(new TxRewardedAdListener(this));
        mTaurusXRewardedAds.loadAd();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> requestRenderParam) {
        if (mTaurusXRewardedAds != null) {
            mTaurusXRewardedAds.show(activity);
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Only a non-null SDK object that reports isReady gives AD_IS_READY.
        if (mTaurusXRewardedAds != null && mTaurusXRewardedAds.isReady()) {
            return AdIsReadyStatus.AD_IS_READY;
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
