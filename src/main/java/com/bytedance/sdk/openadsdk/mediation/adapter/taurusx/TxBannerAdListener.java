/*
 * Forwards TaurusX banner events to the wrapping TxBannerAd. A load failure goes to the load
 * callback with the SDK's code and message. Clicks, shows and closes go to pagmBannerAdCallback as
 * onAdClicked, onAdShowed and onAdDismissed. Every forward is null-guarded, so events arriving
 * before a callback is set are dropped.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.taurusx.tax.api.OnTaurusXBannerListener;
import com.taurusx.tax.api.TaurusXAdError;

class TxBannerAdListener implements OnTaurusXBannerListener {

    final TxBannerAd ad;

    public TxBannerAdListener(TxBannerAd ad) {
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
        // The SDK error code and message are copied into the PAGMErrorModel unchanged.
        if (ad.mCallback != null) {
            ad.mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
        }
    }

    @Override
    public void onAdClicked() {
        if (ad.pagmBannerAdCallback != null) {
            ad.pagmBannerAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdShown() {
        if (ad.pagmBannerAdCallback != null) {
            ad.pagmBannerAdCallback.onAdShowed();
        }
    }

    @Override
    public void onAdClosed() {
        if (ad.pagmBannerAdCallback != null) {
            ad.pagmBannerAdCallback.onAdDismissed();
        }
    }

}
