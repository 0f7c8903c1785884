package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

/**
 * Kind 1: the loaded AdMob native ad of a KeyHolder. The ad and the fields its assets fill (see
 * NativeAdInfoCollector) are kept in the adapter, and the listener is told it loaded.
 */
public final class KeyCallback implements NativeAd.OnNativeAdLoadedListener {
    public final KeyHolder holder;
    public final int kind;

    public KeyCallback(KeyHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdRevenueData adapter = holder.owner;
        Logger.log("simple", adapter.formatLog("native ad loaded"));
        NativeAdInfoCollector collector = new NativeAdInfoCollector();
        collector.fields = new HashMap();
        collector.collectAdFields(ad);
        adapter.listener = collector;
        adapter.nativeAd = ad;
        AdNetworkAdapter.markLoaded(ad);
        holder.currentKey = AdNetworkAdapter.generateId();
        adapter.setLoadState(2, false);
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onLoaded();
        }
    }
}
