/*
 * Receives the result of an AdMob app-open ad load for an AppOpenAdHelper and updates that
 * helper's shared AdRevenueData. On failure it logs a description of the error with the placement
 * name, slot and ad unit, and records load state 3. It then passes the mapped error code to the
 * registered AdLoadListener and, if one is set, to the AdEventReporter. On success it stores the
 * ad on the data and attaches full-screen and paid-event callbacks. It then records load state 2
 * and notifies the listener.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdmobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdHelper owner;

    public AdmobAppOpenLoadCallback(AppOpenAdHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AppOpenAdHelper owner2 = this.owner;
        // describeError is called again for the reporter below, so the log text and the reported
        // reason come from the same error.
        String reason = AdRevenueData.describeError(owner2.data, adError);
        StringBuilder sb = new StringBuilder("reason : ");
        sb.append(reason);
        sb.append(" , place name : ");
        AdRevenueData data = owner2.data;
        sb.append(data.getName());
        data.getClass();
        sb.append(" , sdk : ");
        sb.append("admob");
        sb.append(" , type : ");
        sb.append(data.getSlotId());
        sb.append(" , pid : ");
        sb.append(data.getAdUnitId());
        Logger.log("simple", sb.toString());
        // State 3 is the value written on failure, while onAdLoaded writes 2, so the two outcomes
        // leave distinct states.
        data.setLoadState(3, false);
        // The listener is optional; without one the failure is only logged and, if a reporter
        // exists, reported.
        if (data.getAdCallback() != null) {
            AdLoadListener adLoadListener = data.getAdCallback();
            data.getClass();
            adLoadListener.onLoadFailed(AdRevenueData.mapLoadErrorCode(adError));
        }
        AdEventReporter adEventReporter = data.reporter;
        if (adEventReporter != null) {
            Context context = data.context;
            String name = data.getName();
            data.getClass();
            adEventReporter.reportLoadFailed(context, name, "admob", data.getSlotId(), AdRevenueData.describeError(data, adError));
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AdRevenueData data = this.owner.data;
        Logger.log("simple", data.formatLog("ad loaded"));
        data.appOpenAd = appOpenAd;
        AdNetworkAdapter.markLoaded(appOpenAd);
        // The callbacks are attached before the listener hears of the load, so a show started from
        // onLoaded already has them.
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(data, "splash"));
        appOpenAd.setOnPaidEventListener(new AdEventHandler(this.owner, 8));
        data.setLoadState(2, false);
        if (data.getAdCallback() != null) {
            data.getAdCallback().onLoaded();
        }
    }
}
