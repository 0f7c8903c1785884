/*
 * Handles AdMob events for the adapter reached through holder.owner. A failed load does these
 * steps in order: it logs the described reason, sets load state 3 and drops the native ad. It then
 * passes a mapped code to the ad callback and the reason text to the reporter. Impressions pass on
 * the fields KeyCallback collected at load, and clicks pass on the holder's current key, which
 * KeyCallback also sets.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The AdListener of an AdMob native load: a failure clears the ad and goes to the listener and
 * reporter; impressions and clicks are passed on.
 */
public final class KeyChangeListener extends AdListener {
    public final KeyHolder holder;

    public KeyChangeListener(KeyHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdRevenueData adapter = holder.owner;
        String reason = AdRevenueData.describeError(adapter, error);
        Logger.log("simple", "reason : " + reason + " , place name : " + adapter.getName() + " , sdk : admob , type : " + adapter.getSlotId() + " , pid : " + adapter.getAdUnitId());
        adapter.setLoadState(3, false);
        adapter.nativeAd = null;
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onLoadFailed(AdRevenueData.mapLoadErrorCode(error));
        }
        if (adapter.reporter != null) {
            adapter.reporter.reportLoadFailed(adapter.context, adapter.getName(), "admob", adapter.getSlotId(), reason);
        }
    }

    @Override
    public void onAdImpression() {
        AdRevenueData adapter = holder.owner;
        if (adapter.getAdCallback() != null) {
            // Until a load has stored a collector, listener is null and onShow gets null.
            adapter.getAdCallback().onShow(adapter.listener != null ? adapter.listener.fields : null);
        }
    }

    @Override
    public void onAdClicked() {
        AdRevenueData adapter = holder.owner;
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onClick(holder.currentKey);
        }
    }
}
