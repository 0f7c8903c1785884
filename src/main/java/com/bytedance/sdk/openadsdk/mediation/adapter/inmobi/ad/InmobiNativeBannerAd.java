/*
 * Loads an InMobi native ad and presents it as a banner view. loadAd checks the context, the
 * placement id and the mapped size, then builds the native ad and starts its load. On success the
 * listener asks for InMobi's primary view at the mapped width in pixels. It places that view, with
 * the title, description and call-to-action text, in a PAGMNativeAdBannerView of the mapped size,
 * stores the view and reports success. Impressions and clicks go to the show callback while one is
 * set.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdBannerView;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

/**
 * Shows an InMobi native ad as a banner: its assets laid out in a PAGMNativeAdBannerView of the
 * mapped size, with InMobi's primary view as the media.
 */
public class InmobiNativeBannerAd extends PAGMBannerAd {
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    private InMobiNative mInMobiNative;
    private View mBannerView;

    public InmobiNativeBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        Context context = mConfiguration.getContext();
        long placementId = InmobiAdapterUtils.getPlacementId(mConfiguration.getServerParameters());
        if (context == null) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        if (placementId <= 0) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // The mapped banner size sets both the layout and the width of the primary view. null
        // fails the load with the banner size error.
        PAGMBannerSize size = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(), InmobiAdapterUtils.getBannerSizeCollections());
        if (size == null) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        mInMobiNative = new InMobiNative(context, placementId, new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiNative ad, @NonNull AdMetaInfo info) {
                // The size is in dp and InMobi wants pixels, so the width is multiplied by the
                // display density and truncated by the cast, e.g. 320 at density 2.75 gives 880
                // and 300 gives 825. No parent view is passed.
                View primaryView = ad.getPrimaryViewOfWidth(context, null, null, (int) (size.getWidth() * context.getResources().getDisplayMetrics().density));
                if (primaryView == null) {
                    mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_EMPTY_NATIVE_MEDIA_VIEW));
                    return;
                }
                // Only the mapped size, the text assets and the primary view go into the banner
                // layout.
                PAGMNativeAdBannerView bannerView = new PAGMNativeAdBannerView(new PAGMNativeAdBannerView.PAGMNativeAdInfo()
                        .setBannerAdSize(size)
                        .setTitle(ad.getAdTitle())
                        .setAdDescription(ad.getAdDescription())
                        .setActionText(ad.getAdCtaText())
                        .setMediaView(primaryView), context);
                // Only the call-to-action button reports clicks to InMobi and opens the landing
                // page; no other part of the layout gets a click listener here.
                bannerView.getCallToActionButtonView().setOnClickListener(v -> ad.reportAdClickAndOpenLandingPage());
                // The view is stored before onSuccess, so getBannerView returns it as soon as the
                // host is told.
                mBannerView = bannerView;
                mCallback.onSuccess(InmobiNativeBannerAd.this);
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiNative ad, @NonNull InMobiAdRequestStatus status) {
                PAGMErrorModel error = InmobiAdapterUtils.getInmobiAdnError(status);
                mCallback.onFailure(error);
                PAGMLog.e(InmobiAdapterUtils.TAG, "load inmobi native banner ad fail, reason is:" + error.getErrorMessage());
            }

            @Override
            public void onAdImpression(@NonNull InMobiNative ad) {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiNative ad) {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdClicked();
                }
            }
        });
        mInMobiNative.load();
    }

    @Override
    public View getBannerView() {
        // null until a load succeeds, and it stays null when the primary view was missing.
        return mBannerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInMobiNative != null) {
            // Only the InMobi ad is destroyed; the stored banner view is kept.
            mInMobiNative.destroy();
        }
    }
}
