package com.myself.adapter.ad;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;

/**
 * A banner request served by a MAX native ad (BannerLoadTask loads it): the native ad view of the
 * mapped size is the banner.
 */
public class NativeBannerAdImpl extends PAGMBannerAd {
    public PAGMBannerSize mBannerSize;
    public MaxNativeAdLoader nativeAdLoader;
    public View bannerView;
    public MaxAd nativeAd;

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
    }
}
