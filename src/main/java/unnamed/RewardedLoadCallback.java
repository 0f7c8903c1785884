/*
 * Handles AdMob rewarded-ad load results for the AdRevenueData held in holder.payload. On failure
 * it logs the reason, sets load state 3, clears the stored ad, passes a mapped error code to any
 * listener and reports to the reporter if one is set. On success it stores the ad, marks it
 * loaded, attaches full-screen and paid-event callbacks, sets load state 2 and notifies any
 * listener.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Every access casts holder.payload to AdRevenueData, so the holder must carry one.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final ImageTarget2 holder;

    public RewardedLoadCallback(ImageTarget2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        ImageTarget2 target = this.holder;
        // The error description is built here for the log line, and built again below for the
        // reporter.
        String reason = AdRevenueData.describeError((AdRevenueData)target.payload, adError);
        String placeName = ((AdRevenueData)this.holder.payload).getName();
        Logger.log("simple", "reason : " + reason + " , place name : " + placeName + " , sdk : admob , type : " + ((AdRevenueData)this.holder.payload).getSlotId() + " , pid : " + ((AdRevenueData)this.holder.payload).getAdUnitId());
        ((AdRevenueData)this.holder.payload).setLoadState(3, false);
        ((AdRevenueData)this.holder.payload).rewardedAd = null;
        // Without a registered callback, the failure is only logged, stored and reported.
        if (((AdRevenueData)this.holder.payload).getAdCallback() != null) {
            AdLoadListener listener = ((AdRevenueData)this.holder.payload).getAdCallback();
            listener.onLoadFailed(AdRevenueData.mapLoadErrorCode(adError));
        }

        // Reporting needs a non-null reporter; the context, name and slot id are read from the
        // payload at that moment.
        AdEventReporter tracker = ((AdRevenueData)this.holder.payload).reporter;
        if (tracker != null) {
            Context context = ((AdRevenueData)this.holder.payload).context;
            String name = ((AdRevenueData)this.holder.payload).getName();
            String adType = ((AdRevenueData)this.holder.payload).getSlotId();
            String errorName = AdRevenueData.describeError((AdRevenueData)this.holder.payload, adError);
            tracker.reportLoadFailed(context, name, "admob", adType, errorName);
        }

    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdRevenueData adapter = (AdRevenueData) this.holder.payload;
        Logger.log("simple", adapter.formatLog("ad loaded"));
        adapter.rewardedAd = rewardedAd;
        AdNetworkAdapter.markLoaded(rewardedAd);
        // Both callbacks are attached before the state changes to 2 and the listener is told, so a
        // listener that shows the ad at once finds them in place.
        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(adapter, "reward"));
        rewardedAd.setOnPaidEventListener(new AdEventHandler(this.holder, 6));
        adapter.setLoadState(2, false);
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onLoaded();
        }
    }
}
