/*
 * Wraps a TaurusX interstitial and holds the load configuration, the load callback and the SDK ad
 * object. TxInterstitialAdListener reads mCallback for load failures and the base class's show
 * callback for later events. isReadyStatus derives readiness only from the SDK object.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.taurusx.tax.api.TaurusXInterstitialAds;

import java.util.Map;

public class TxInterstitialAd extends PAGMInterstitialAd {
    private final PAGMInterstitialAdConfiguration mConfiguration;
    final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;

    public TxInterstitialAd(PAGMInterstitialAdConfiguration mConfiguration, PAGMAdLoadCallback<PAGMInterstitialAd> mCallback) {
        this.mConfiguration = mConfiguration;
        this.mCallback = mCallback;
    }

    private TaurusXInterstitialAds mTaurusXInterstitialAds;


    public void loadAd() {
        mTaurusXInterstitialAds = new TaurusXInterstitialAds(mConfiguration.getContext());
        mTaurusXInterstitialAds.setAdUnitId(mConfiguration.getServerParameters().getString("adn_slot_id"));
        mTaurusXInterstitialAds.setListener(new TxInterstitialAdListener(this));
        mTaurusXInterstitialAds.loadAd();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> requestRenderParam) {
        if (mTaurusXInterstitialAds != null) {
            mTaurusXInterstitialAds.show(activity);
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // AD_IS_READY needs both a non-null SDK object and its own isReady; a missing object
        // counts as not ready.
        if (mTaurusXInterstitialAds != null && mTaurusXInterstitialAds.isReady()) {
            return AdIsReadyStatus.AD_IS_READY;
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
