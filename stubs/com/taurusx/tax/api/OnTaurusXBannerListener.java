/* Stand-in for the TaurusX SDK (not served): banner events. */
package com.taurusx.tax.api;

public interface OnTaurusXBannerListener {
    void onAdLoaded();

    void onAdFailedToLoad(TaurusXAdError error);

    void onAdClicked();

    void onAdShown();

    void onAdClosed();
}
