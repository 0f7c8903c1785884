package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdmobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdOwner owner;

    public AdmobAppOpenLoadCallback(AppOpenAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AppOpenAdOwner owner2 = this.owner;
        String reason = AdRevenueData.buildReason(owner2.data, adError);
        StringBuilder sb = new StringBuilder("reason : ");
        sb.append(reason);
        sb.append(" , place name : ");
        AdRevenueData data = owner2.data;
        sb.append(data.getName());
        data.getClass();
        sb.append(" , sdk : ");
        sb.append("admob");
        sb.append(" , type : ");
        sb.append(data.getAdType());
        sb.append(" , pid : ");
        sb.append(data.getPlacementId());
        Logger.log("simple", sb.toString());
        // The state is updated before the listener and the reporter are called.
        data.setState(3, false);
        // The listener and the reporter are both optional, and each is skipped when null.
        if (data.getLoadListener() != null) {
            AdLoadListener adLoadListener = data.getLoadListener();
            data.getClass();
            adLoadListener.onError(AdRevenueData.toErrorCode(adError));
        }
        AdEventReporter adEventReporter = data.reporter;
        if (adEventReporter != null) {
            Context context = data.context;
            String name = data.getName();
            data.getClass();
            adEventReporter.report(context, name, "admob", data.getAdType(), AdRevenueData.buildReason(data, adError));
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
    }
}
