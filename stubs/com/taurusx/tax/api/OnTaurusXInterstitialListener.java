/* Stand-in for the TaurusX SDK (not served): interstitial events. */
package com.taurusx.tax.api;

public interface OnTaurusXInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(TaurusXAdError error);

    void onAdClicked();

    void onAdShown();

    void onAdShowFailed(TaurusXAdError error);

    void onAdClosed();
}
