/* Stand-in for the TaurusX SDK (not served): an interstitial; show reports shown, click and close. */
package com.taurusx.tax.api;

import android.app.Activity;
import android.content.Context;

public class TaurusXInterstitialAds extends TaurusXAd<OnTaurusXInterstitialListener> {
    public TaurusXInterstitialAds(Context context) {
        super(context);
    }

    public void show(Activity activity) {
        main.post(() -> {
            if (!ready) {
                listener.onAdShowFailed(new TaurusXAdError(TaurusXAdError.NO_FILL, "not ready"));
                return;
            }
            ready = false;
            listener.onAdShown();
            listener.onAdClicked();
            onCompleted();
            listener.onAdClosed();
        });
    }

    void onCompleted() {
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded();
    }

    @Override
    void onFailed(TaurusXAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
