/* Stand-in for the TaurusX SDK (not served): a banner; it reports shown once its view is on screen
 * and a click when tapped.
 */
package com.taurusx.tax.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TaurusXBannerAds extends TaurusXAd<OnTaurusXBannerListener> {
    private TextView adView;

    public TaurusXBannerAds(Context context) {
        super(context);
    }

    public View getAdView() {
        return adView;
    }

    @Override
    void onLoaded() {
        adView = new TextView(context);
        adView.setText("TaurusX banner");
        adView.setOnClickListener(v -> listener.onAdClicked());
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                listener.onAdClosed();
            }
        });
        listener.onAdLoaded();
    }

    @Override
    void onFailed(TaurusXAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
