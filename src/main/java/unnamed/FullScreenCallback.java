/*
 * Forwards each stage of one AdMob full-screen ad's show to the adapter it was made for. Show,
 * click, dismiss and failure events are logged through Logger and call the adapter's ad callback
 * when one is set. Show, dismiss and failure also update the shared AdShowState. Clicks and
 * dismissals are also sent to the adapter's reporter. format decides which of the adapter's ad
 * fields is cleared when the ad closes.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Passes the show events of an AdMob full-screen ad (interstitial, rewarded or app-open) to the
 * adapter's listener and reporter. The impression starts the delayed revenue report of its paid
 * event.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    private final AdRevenueData adapter;
    /**
     * Either "interstitial" or "reward"; any other value is treated as the app-open ad when the ad
     * is dismissed.
     */
    private final String format;

    public FullScreenCallback(AdRevenueData adapter, String format) {
        this.adapter = adapter;
        this.format = format;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.log("simple", adapter.formatLog("ad showed full screen content"));
        // Stays true until a dismissal or a failed show resets it.
        AdShowState.showing = true;
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onShow(null);
        }
    }

    @Override
    public void onAdImpression() {
        // Each impression gets a fresh id for its delayed report, with the placement resolved from
        // pendingPlacement.
        String requestId = AdNetworkAdapter.generateId();
        AdRevenueData.postDelayedTask(adapter, requestId, adapter.resolvePlacement(adapter.pendingPlacement));
    }

    @Override
    public void onAdClicked() {
        Logger.log("simple", adapter.formatLog("ad click"));
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onClick(null);
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportClick(adapter.context, adapter.getName(), "admob", adapter.getSlotId(), adapter.getAdUnitId(), null, null);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Logger.log("simple", adapter.formatLog("ad dismissed full screen content"));
        AdShowState.reset();
        switch (format) {
            case "interstitial":
                // Clearing the field after the ad closes means the adapter no longer holds this ad
                // once it has been shown.
                adapter.interstitialAd = null;
                break;
            case "reward":
                adapter.rewardedAd = null;
                break;
            default:
                adapter.appOpenAd = null;
                break;
        }
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onDismiss();
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportDismiss(adapter.context, adapter.getName(), "admob", adapter.getSlotId(), adapter.getAdUnitId());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show resets the show state but keeps the ad field and sends no report.
        Logger.log("simple", adapter.formatLog("ad show failed : " + AdRevenueData.describeError(adapter, error)));
        AdShowState.reset();
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onShowFailed();
        }
    }
}
