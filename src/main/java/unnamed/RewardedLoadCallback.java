package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Every access casts holder.payload to AdMobAds, so the holder must carry one.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final ImageTarget2 holder;

    public RewardedLoadCallback(ImageTarget2 holder) {
        this.holder = holder;
    }

    /**
     * Sets load state 3 and clears rewardedAd before the listener and tracker are told of the
     * failure.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        ImageTarget2 target = this.holder;
        // The same error name is used for the log line and for the tracker.
        String reason = AdMobAds.adErrorName((AdMobAds)target.payload, adError);
        String placeName = ((AdMobAds)this.holder.payload).getName();
        Logger.log("simple", "reason : " + reason + " , place name : " + placeName + " , sdk : admob , type : " + ((AdMobAds)this.holder.payload).getAdType() + " , pid : " + ((AdMobAds)this.holder.payload).getPlacementId());
        ((AdMobAds)this.holder.payload).updateLoadState(3, false);
        ((AdMobAds)this.holder.payload).rewardedAd = null;
        // The listener and tracker are optional; when either is null, it is skipped.
        if (((AdMobAds)this.holder.payload).getLoadListener() != null) {
            AdLoadListener listener = ((AdMobAds)this.holder.payload).getLoadListener();
            listener.onLoadFailed(AdMobAds.toLoadErrorCode(adError));
        }

        AnalyticsTracker tracker = ((AdMobAds)this.holder.payload).tracker;
        if (tracker != null) {
            Context context = ((AdMobAds)this.holder.payload).context;
            String name = ((AdMobAds)this.holder.payload).getName();
            String adType = ((AdMobAds)this.holder.payload).getAdType();
            String errorName = AdMobAds.adErrorName((AdMobAds)this.holder.payload, adError);
            tracker.trackLoadFailed(context, name, "admob", adType, errorName);
        }

    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
