/*
 * Receives Pangle interstitial interaction events for one loaded ad and relays them to the
 * PangleAdapter held by host. Each event is logged and forwarded to the adapter's ad callback when
 * one is set. Clicks, dismissals and show revenue are also reported. onAdShowed stores a fresh id
 * in host.adId, and onAdClicked later passes it to reportClick, so a click is linked to the
 * showing before it. onAdDismissed destroys the adapter's interstitial and clears the field, so
 * the adapter no longer holds it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public final class InterstitialAdCallback extends PAGInterstitialAdInteractionCallback {

    /**
     * host.adapter is cast to PangleAdapter in every callback, so it must hold one, or a
     * ClassCastException is thrown.
     */
    public final ImageTarget2 host;
    public final PAGInterstitialAd ad;

    public InterstitialAdCallback(ImageTarget2 imageTarget2, PAGInterstitialAd pAGInterstitialAd) {
        this.host = imageTarget2;
        this.ad = pAGInterstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        ImageTarget2 host = this.host;
        Logger.log("simple", ((PangleAdapter) host.adapter).formatLog("ad click"));
        if (((PangleAdapter) host.adapter).getAdCallback() != null) {
            ((PangleAdapter) host.adapter).getAdCallback().onClick(null);
        }
        AdEventReporter adEventReporter = ((PangleAdapter) host.adapter).reporter;
        if (adEventReporter != null) {
            Context context = ((PangleAdapter) host.adapter).context;
            // host.adId is the id generated in onAdShowed.
            adEventReporter.reportClick(context, ((PangleAdapter) host.adapter).getName(), "pangle", ((PangleAdapter) host.adapter).getSlotId(), ((PangleAdapter) host.adapter).getAdUnitId(), null, (String) host.adId);
        }
    }

    @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
        ImageTarget2 host = this.host;
        Logger.log("simple", ((PangleAdapter) host.adapter).formatLog("ad dismissed full screen content"));
        PangleAdapter pangleAdapter = (PangleAdapter) host.adapter;
        PAGInterstitialAd pAGInterstitialAd = pangleAdapter.interstitialAd;
        // The null check stops a second dismiss from destroying the same ad twice.
        if (pAGInterstitialAd != null) {
            AdNetworkAdapter.destroy(pAGInterstitialAd);
            pangleAdapter.interstitialAd = null;
        }
        if (pangleAdapter.getAdCallback() != null) {
            pangleAdapter.getAdCallback().onDismiss();
        }
        if (pangleAdapter.reporter != null) {
            pangleAdapter.reporter.reportDismiss(pangleAdapter.context, pangleAdapter.getName(), "pangle", pangleAdapter.getSlotId(), pangleAdapter.getAdUnitId());
        }
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel pAGErrorModel) {
        super.onAdShowFailed(pAGErrorModel);
        ImageTarget2 host = this.host;
        // The error code is used only in the log line; the callback receives no error details.
        Logger.log("simple", ((PangleAdapter) host.adapter).formatLog("ad show failed : " + PangleAdapter.describeErrorCode((PangleAdapter) host.adapter, pAGErrorModel.getErrorCode())));
        if (((PangleAdapter) host.adapter).getAdCallback() != null) {
            ((PangleAdapter) host.adapter).getAdCallback().onShowFailed();
        }
    }

    @Override
    public final void onAdShowed() {
        super.onAdShowed();
        ImageTarget2 host = this.host;
        Logger.log("simple", ((PangleAdapter) host.adapter).formatLog("ad showed full screen content"));
        PangleAdapter pangleAdapter = (PangleAdapter) host.adapter;
        // The placement is resolved now from showScene, so the delayed task gets the value as it
        // was at show time.
        final String trackingId = pangleAdapter.resolvePlacement(pangleAdapter.showScene);
        if (pangleAdapter.getAdCallback() != null) {
            pangleAdapter.getAdCallback().onShow(null);
        }
        Handler handler = pangleAdapter.mainHandler;
        if (handler != null) {
            // The task runs 1500 ms later on the adapter's handler; with no handler it is skipped.
            handler.postDelayed(new TaskRunnable(16, pangleAdapter, trackingId), 1500L);
        }
        // A new id is made for each show before revenue is reported, so the revenue event and any
        // later click share it.
        host.adId = AdNetworkAdapter.generateId();
        PangleAdapter.reportShowRevenue(pangleAdapter, this.ad.getPAGRevenueInfo(), (String) host.adId, pangleAdapter.showScene);
    }
}
