/*
 * Receives the outcome of one AdMob interstitial load for the adapter held in holder. On success
 * it stores the ad, hooks up its show and paid-event listeners, sets load state 2 and tells the ad
 * callback. On failure it logs the reason, sets state 3, clears the ad, and informs the callback
 * and the reporter.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The answer to an AdMob interstitial load: the ad is kept in the adapter with its show callback
 * and paid-event listener, or the failure goes to the listener and reporter.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final LoadCallbackHolder holder;

    public InterstitialLoadCallback(LoadCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // holder.adapter must be an AdRevenueData, or this cast throws.
        AdRevenueData adapter = (AdRevenueData) holder.adapter;
        Logger.log("simple", adapter.formatLog("ad loaded"));
        adapter.interstitialAd = ad;
        AdNetworkAdapter.markLoaded(ad);
        ad.setFullScreenContentCallback(new FullScreenCallback(adapter, "interstitial"));
        ad.setOnPaidEventListener(new AdEventHandler(holder, 7));
        // Set after the ad and its listeners are in place, and before the callback hears of the
        // load.
        adapter.setLoadState(2, false);
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdRevenueData adapter = (AdRevenueData) holder.adapter;
        String reason = AdRevenueData.describeError(adapter, adError);
        Logger.log("simple", "reason : " + reason + " , place name : " + adapter.getName() + " , sdk : admob , type : " + adapter.getSlotId() + " , pid : " + adapter.getAdUnitId());
        adapter.setLoadState(3, false);
        // Cleared so that no earlier ad stays in the adapter after this failure.
        adapter.interstitialAd = null;
        if (adapter.getAdCallback() != null) {
            // The callback gets the code mapped from adError, while the reporter below gets the
            // text reason.
            adapter.getAdCallback().onLoadFailed(AdRevenueData.mapLoadErrorCode(adError));
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportLoadFailed(adapter.context, adapter.getName(), "admob", adapter.getSlotId(), reason);
        }
    }
}
