/*
 * Lets a MaxInterstitialAd fill a Pangle app-open slot, the case MyMediationAdapter picks for
 * sub_ad_type 15. MAX reports through the OuterAd listener. onAdLoaded and onAdLoadFailed settle
 * the load callback. Display, click and hide events go to the inherited app-open show callback if
 * one is attached. maxInterstitialAd is public and assigned from outside; both readiness and
 * showing read it.
 */
package com.myself.adapter.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.myself.adapter.MyAdapterUtils;

import java.util.Map;

/**
 * App-open ad served by a MAX MaxInterstitialAd (MultiTaskRunnable type 1 loads it): getOuterAd passes MAX's events
 * to the load callback and to pagmAppOpenAdCallback.
 */
public class AppOpenInterstitialAdImpl extends PAGMAppOpenAd {
    /**
     * Stays null until assigned; while null, showAd cannot reach MAX and isReadyStatus gives
     * AD_IS_NOT_READY.
     */
    public MaxInterstitialAd maxInterstitialAd;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> mCallback;
    /**
     * Built with the wrapper, so every getOuterAd call returns the same listener, and as an inner
     * class it can reach mCallback and the show callback.
     */
    private final OuterAd outerAd = new OuterAd();

    public AppOpenInterstitialAdImpl(PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        mCallback = callback;
    }

    public OuterAd getOuterAd() {
        return outerAd;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // The interstitial is shown over the activity Pangle passes in. If the ad is absent or not
        // ready, error 105 goes to the show callback, or nowhere when none is attached.
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd(activity);
        } else if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdShowFailed(MyAdapterUtils.getAdapterError(105));
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        return maxInterstitialAd != null && maxInterstitialAd.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public class OuterAd implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // The load callback receives this wrapper typed as a PAGMAppOpenAd, so Pangle handles
            // the interstitial as an app-open ad.
            mCallback.onSuccess(AppOpenInterstitialAdImpl.this);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            mCallback.onFailure(MyAdapterUtils.getAdnError(error));
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // Show events need the inherited callback and are dropped while it is unset. On
            // display the order is showed, then a revenue event carrying null.
            if (pagmAppOpenAdCallback != null) {
                pagmAppOpenAdCallback.onAdShowed();
                pagmAppOpenAdCallback.onAdReturnRevenue(null);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (pagmAppOpenAdCallback != null) {
                pagmAppOpenAdCallback.onAdShowFailed(MyAdapterUtils.getAdnError(error));
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (pagmAppOpenAdCallback != null) {
                pagmAppOpenAdCallback.onAdClicked();
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // MAX's hide event is reported as the app-open ad being dismissed.
            if (pagmAppOpenAdCallback != null) {
                pagmAppOpenAdCallback.onAdDismissed();
            }
        }
    }
}
