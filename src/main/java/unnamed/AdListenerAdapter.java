/*
 * Forwards an AdMob banner's lifecycle events to the AdRevenueData adapter kept in holder.adapter.
 * Each callback reads that adapter again, updates its load state or the holder, then tells the
 * adapter's callback and, when one is set, its reporter. A successful load puts the banner in
 * holder.data, and a failure clears the adapter's banner. Each impression stores a fresh id in
 * holder.adId, and a later click reports that id as its request id.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Kind 0: the AdListener of an AdMob banner (holder.adapter). The loaded banner stays in the
 * adapter's collapsibleBannerAd; impressions, clicks and closes go to the listener.
 */
public final class AdListenerAdapter extends AdListener {
    public final AppOpenHolder holder;
    public final int kind;

    public AdListenerAdapter(AppOpenHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * holder.adapter must be an AdRevenueData; any other type throws ClassCastException on the
     * first event.
     */
    private AdRevenueData adapter() {
        return (AdRevenueData) holder.adapter;
    }

    @Override
    public void onAdLoaded() {
        AdRevenueData adapter = adapter();
        Logger.log("simple", adapter.formatLog("banner loaded"));
        // The holder and load state are updated before onLoaded runs, so the listener already sees
        // the loaded banner.
        holder.data = adapter.collapsibleBannerAd;
        AdNetworkAdapter.markLoaded(adapter.collapsibleBannerAd);
        adapter.setLoadState(2, false);
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdRevenueData adapter = adapter();
        // The reason text is built once and used for both the log line and the failure report.
        String reason = AdRevenueData.describeError(adapter, error);
        Logger.log("simple", "reason : " + reason + " , place name : " + adapter.getName() + " , sdk : admob , type : " + adapter.getSlotId() + " , pid : " + adapter.getAdUnitId());
        adapter.setLoadState(3, false);
        // Clearing the banner on failure stops a stale ad from being used after a failed reload.
        adapter.collapsibleBannerAd = null;
        if (adapter.getAdCallback() != null) {
            // mapLoadErrorCode turns the AdMob error into one of AdLoadListener's failure codes.
            adapter.getAdCallback().onLoadFailed(AdRevenueData.mapLoadErrorCode(error));
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportLoadFailed(adapter.context, adapter.getName(), "admob", adapter.getSlotId(), reason);
        }
    }

    @Override
    public void onAdImpression() {
        AdRevenueData adapter = adapter();
        // Each impression gets a new id, so clicks during that impression are tied to it rather
        // than to an earlier one.
        holder.adId = AdNetworkAdapter.generateId();
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onShow(null);
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportShow(adapter.context, adapter.getName(), "admob", adapter.getSlotId());
        }
    }

    @Override
    public void onAdClicked() {
        AdRevenueData adapter = adapter();
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onClick(null);
        }
        if (adapter.reporter != null) {
            // The provider is always reported as "admob", and no mediated network name is passed.
            adapter.reporter.reportClick(adapter.context, adapter.getName(), "admob", adapter.getSlotId(), adapter.getAdUnitId(), null, (String) holder.adId);
        }
    }

    @Override
    public void onAdClosed() {
        AdRevenueData adapter = adapter();
        // A close only notifies the callback; no event is sent to the reporter.
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onDismiss();
        }
    }
}
