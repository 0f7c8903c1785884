package unnamed;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public final class InterstitialAdCallback extends PAGInterstitialAdInteractionCallback {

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
        ImageUtils.log("simple", ((PangleAdapter) host.adapter).buildLogMessage("ad click"));
        if (((PangleAdapter) host.adapter).getListener() != null) {
            ((PangleAdapter) host.adapter).getListener().onClick(null);
        }
        AdEventReporter adEventReporter = ((PangleAdapter) host.adapter).eventReporter;
        if (adEventReporter != null) {
            Context context = ((PangleAdapter) host.adapter).context;
            adEventReporter.reportClick(context, ((PangleAdapter) host.adapter).getName(), "pangle", ((PangleAdapter) host.adapter).getAdCode(), ((PangleAdapter) host.adapter).getAdSlot(), null, (String) host.adId);
        }
    }

    @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
        ImageTarget2 host = this.host;
        ImageUtils.log("simple", ((PangleAdapter) host.adapter).buildLogMessage("ad dismissed full screen content"));
        PangleAdapter pangleAdapter = (PangleAdapter) host.adapter;
        PAGInterstitialAd pAGInterstitialAd = pangleAdapter.interstitialAd;
        if (pAGInterstitialAd != null) {
            AdNetworkAdapter.destroy(pAGInterstitialAd);
            pangleAdapter.interstitialAd = null;
        }
        if (pangleAdapter.getListener() != null) {
            pangleAdapter.getListener().onDismiss();
        }
        if (pangleAdapter.eventReporter != null) {
            AdEventReporter.reportDismiss(pangleAdapter.context, pangleAdapter.getName(), "pangle", pangleAdapter.getAdCode(), pangleAdapter.getAdSlot());
        }
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel pAGErrorModel) {
        super.onAdShowFailed(pAGErrorModel);
        ImageTarget2 host = this.host;
        ImageUtils.log("simple", ((PangleAdapter) host.adapter).buildLogMessage("ad show failed : " + PangleAdapter.describeErrorCode((PangleAdapter) host.adapter, pAGErrorModel.getErrorCode())));
        if (((PangleAdapter) host.adapter).getListener() != null) {
            ((PangleAdapter) host.adapter).getListener().onShowFailed();
        }
    }

    @Override
    public final void onAdShowed() {
        super.onAdShowed();
        ImageTarget2 host = this.host;
        ImageUtils.log("simple", ((PangleAdapter) host.adapter).buildLogMessage("ad showed full screen content"));
        PangleAdapter pangleAdapter = (PangleAdapter) host.adapter;
        final String trackingId = pangleAdapter.buildTrackingId(pangleAdapter.showScene);
        if (pangleAdapter.getListener() != null) {
            pangleAdapter.getListener().onShow(null);
        }
        Handler handler = pangleAdapter.mainHandler;
        if (handler != null) {
            handler.postDelayed(new TaskRunnable(16, pangleAdapter, trackingId), 1500L);
        }
        host.adId = AdNetworkAdapter.generateId();
        PangleAdapter.reportShowRevenue(pangleAdapter, this.ad.getPAGRevenueInfo(), (String) host.adId, pangleAdapter.showScene);
    }
}
