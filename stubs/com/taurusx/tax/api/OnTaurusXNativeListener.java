/* Stand-in for the TaurusX SDK (not served): native events. */
package com.taurusx.tax.api;

public interface OnTaurusXNativeListener {
    void onAdLoaded(TaurusXNativeAds ad);

    void onAdFailedToLoad(TaurusXAdError error);

    void onImpression();

    void onClicked();
}
