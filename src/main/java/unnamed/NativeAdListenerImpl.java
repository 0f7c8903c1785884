package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.myself.adapter.MyAdapterUtils;
import com.myself.adapter.ad.NativeBannerAdImpl;

/**
 * Kind 2: the MAX native ad of a banner request (task). The loaded ad view becomes the banner;
 * a failure goes to the task's callback, a click to the banner's show callback.
 */
public final class NativeAdListenerImpl extends MaxNativeAdListener {
    public final BannerLoadTask task;
    public final int kind;

    public NativeAdListenerImpl(BannerLoadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        NativeBannerAdImpl banner = task.banner;
        banner.nativeAd = ad;
        banner.bannerView = view;
        task.callback.onSuccess(banner);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        task.callback.onFailure(MyAdapterUtils.getAdnError(error));
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        if (task.banner.pagmBannerAdCallback != null) {
            task.banner.pagmBannerAdCallback.onAdClicked();
        }
    }
}
