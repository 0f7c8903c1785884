/*
 * Adapts a MaxInterstitialAd to Pangle's interstitial type. MAX calls back into the OuterAd
 * listener from getOuterAd. Its load events resolve the callback given to the constructor. Its
 * display, failure, click and hide events reach pagmInterstitialAdCallback, inherited from
 * PAGMInterstitialAd, only while that callback is non-null. Nothing here creates or loads the MAX
 * ad; maxInterstitialAd is set from outside and read by showAd and isReadyStatus.
 */
package com.myself.adapter.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.myself.adapter.MyAdapterUtils;

import java.util.Map;

/**
 * Interstitial ad served by a MAX MaxInterstitialAd (MultiTaskRunnable type 2 loads it): getOuterAd passes MAX's events
 * to the load callback and to pagmInterstitialAdCallback.
 */
public class InterstitialAdImpl extends PAGMInterstitialAd {
    /**
     * While null, the wrapper cannot be shown and reads as not ready.
     */
    public MaxInterstitialAd maxInterstitialAd;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    /**
     * A single listener per wrapper; as an inner class it reads this wrapper's callbacks.
     */
    private final OuterAd outerAd = new OuterAd();

    public InterstitialAdImpl(PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mCallback = callback;
    }

    public OuterAd getOuterAd() {
        return outerAd;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // Both checks are needed, because a MAX ad object can exist before it has loaded. If
        // either fails, error 105 goes to the show callback if one is set.
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd(activity);
        } else if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowFailed(MyAdapterUtils.getAdapterError(105));
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Uses the same test as showAd, so a READY answer means showAd will call MAX rather than
        // report 105.
        return maxInterstitialAd != null && maxInterstitialAd.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public class OuterAd implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // On success the load callback receives the wrapper itself, which Pangle then shows
            // through showAd.
            mCallback.onSuccess(InterstitialAdImpl.this);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // Load failures reach only the load callback, converted by getAdnError.
            mCallback.onFailure(MyAdapterUtils.getAdnError(error));
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            if (pagmInterstitialAdCallback != null) {
                // On display, shown is reported first, then a revenue event with null; both are
                // skipped if no show callback is attached.
                pagmInterstitialAdCallback.onAdShowed();
                pagmInterstitialAdCallback.onAdReturnRevenue(null);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (pagmInterstitialAdCallback != null) {
                // A MAX display failure is converted the same way as a load failure and sent to
                // the show callback.
                pagmInterstitialAdCallback.onAdShowFailed(MyAdapterUtils.getAdnError(error));
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdClicked();
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdDismissed();
            }
        }
    }
}
