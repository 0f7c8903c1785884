/*
 * Relays TaurusX native events to TxNativeAd. A load failure goes to the load callback with the
 * SDK code and message. Impressions and clicks go to pagmNativeAdCallback, each guarded against a
 * null callback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.taurusx.tax.api.OnTaurusXNativeListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXNativeAds;

class TxNativeAdListener implements OnTaurusXNativeListener {

    final TxNativeAd ad;

    public TxNativeAdListener(TxNativeAd ad) {
        this.ad = ad;
    }
    @Override
    public void onAdLoaded(TaurusXNativeAds taurusXNativeAds) {
        if (ad.mCallback != null) {
            ad.mappingAd();
            ad.mCallback.onSuccess(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
        if (ad.mCallback != null) {
            ad.mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
        }
    }


    @Override
    public void onImpression() {
        // The SDK's impression event is reported to the mediation layer as the ad being shown.
        if (ad.pagmNativeAdCallback != null) {
            ad.pagmNativeAdCallback.onAdShowed();
        }
    }

    @Override
    public void onClicked() {
        if (ad.pagmNativeAdCallback != null) {
            ad.pagmNativeAdCallback.onAdClicked();
        }
    }

}
