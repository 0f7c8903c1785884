/*
 * Translates TaurusX interstitial events for TxInterstitialAd. A load failure goes through the
 * load callback. Clicks, shows, show failures and closes go through pagmInterstitialAdCallback.
 * Each forward is skipped while that callback is null.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.taurusx.tax.api.OnTaurusXInterstitialListener;
import com.taurusx.tax.api.TaurusXAdError;

class TxInterstitialAdListener implements OnTaurusXInterstitialListener {

    final TxInterstitialAd ad;

    public TxInterstitialAdListener(TxInterstitialAd ad) {
        this.ad = ad;
    }
    @Override
    public void onAdLoaded() {
        if (ad.mCallback != null) {
            ad.mCallback.onSuccess(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
        // A load failure uses the load callback, not the show callback, and copies the SDK code
        // and message.
        if (ad.mCallback != null) {
            ad.mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
        }
    }

    @Override
    public void onAdClicked() {
        if (ad.pagmInterstitialAdCallback != null) {
            ad.pagmInterstitialAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdShown() {
        if (ad.pagmInterstitialAdCallback != null) {
            ad.pagmInterstitialAdCallback.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed(TaurusXAdError taurusXAdError) {
        if (ad.pagmInterstitialAdCallback != null) {
            // A show failure carries the SDK code and message into onAdShowFailed, keeping it
            // apart from load errors.
            ad.pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
        }
    }

    @Override
    public void onAdClosed() {
        if (ad.pagmInterstitialAdCallback != null) {
            // The SDK's close event is reported to the mediation layer as a dismissal.
            ad.pagmInterstitialAdCallback.onAdDismissed();
        }
    }
}
