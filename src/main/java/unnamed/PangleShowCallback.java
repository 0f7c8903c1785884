/*
 * Reads the PangleAdapter from host.adapter on every event, so the adapter's callback, reporter
 * and scene at that moment are used. A show marks AdShowState as showing and stamps host.adId with
 * a new id, which the click report then reuses. That is why onAdClicked expects onAdShowed to have
 * run first. Dismissal and show failure both reset AdShowState.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

/**
 * The show events of a Pangle rewarded or app-open ad (the interstitial has
 * InterstitialAdCallback): listener and reporter are told, the shown ad's revenue is reported, and
 * a dismissed ad is dropped from the adapter.
 */
final class PangleShowCallback {
    private final ImageTarget2 host;
    private final PangleAd ad;

    PangleShowCallback(ImageTarget2 host, PangleAd ad) {
        this.host = host;
        this.ad = ad;
    }

    private PangleAdapter adapter() {
        return (PangleAdapter) host.adapter;
    }

    void onAdShowed() {
        PangleAdapter adapter = adapter();
        Logger.log("simple", adapter.formatLog("ad showed full screen content"));
        AdShowState.showing = true;
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onShow(null);
        }
        // The task is posted to run 1500 ms later on the adapter's main handler, but the placement
        // is resolved from showScene now, at show time.
        adapter.mainHandler.postDelayed(new TaskRunnable(16, adapter, adapter.resolvePlacement(adapter.showScene)), 1500L);
        // The id is stored before the revenue report, so this report and any later click report
        // carry the same id.
        host.adId = AdNetworkAdapter.generateId();
        PangleAdapter.reportShowRevenue(adapter, ad.getPAGRevenueInfo(), (String) host.adId, adapter.showScene);
    }

    void onAdClicked() {
        PangleAdapter adapter = adapter();
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onClick(null);
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportClick(adapter.context, adapter.getName(), "pangle", adapter.getSlotId(), adapter.getAdUnitId(), null, (String) host.adId);
        }
    }

    void onAdDismissed() {
        PangleAdapter adapter = adapter();
        AdShowState.reset();
        AdNetworkAdapter.destroy(ad);
        // The ad is matched by identity against both slots, so only the slot that still holds this
        // exact ad is cleared.
        if (ad == adapter.rewardedAd) {
            adapter.rewardedAd = null;
        } else if (ad == adapter.appOpenAd) {
            adapter.appOpenAd = null;
        }
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onDismiss();
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportDismiss(adapter.context, adapter.getName(), "pangle", adapter.getSlotId(), adapter.getAdUnitId());
        }
    }

    void onAdShowFailed(PAGErrorModel error) {
        PangleAdapter adapter = adapter();
        Logger.log("simple", adapter.formatLog("ad show failed : " + PangleAdapter.describeErrorCode(adapter, error.getErrorCode())));
        // A failed show is neither destroyed nor cleared from its slot; only the show state is
        // reset.
        AdShowState.reset();
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onShowFailed();
        }
    }
}
