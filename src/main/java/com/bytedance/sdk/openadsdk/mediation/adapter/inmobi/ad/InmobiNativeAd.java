/*
 * Loads an InMobi native ad and turns it into the mediation native model. On success the listener
 * copies the title, description, call-to-action text and icon url into the model. It then builds a
 * media view around InMobi's primary view, and only then reports success. Impressions and clicks
 * go to the show callback while one is set. registerViewForInteraction sends clicks on the host's
 * views back to InMobi, and unregisterView destroys the InMobi ad.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import java.util.List;

/**
 * Native ad backed by an InMobi native ad. Its assets are copied into the mediation model on load;
 * the media view holds InMobi's primary view, which reports the impression.
 */
public class InmobiNativeAd extends PAGMNativeAd {
    private final PAGMNativeAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMNativeAd> mCallback;
    private InMobiNative mInMobiNative;

    public InmobiNativeAd(PAGMNativeAdConfiguration configuration, PAGMAdLoadCallback<PAGMNativeAd> callback) {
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
        mInMobiNative = new InMobiNative(context, placementId, new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiNative ad, @NonNull AdMetaInfo info) {
                // The text assets and icon url are set before the primary view is checked, so they
                // are filled even when the load then fails.
                setTitle(ad.getAdTitle());
                setAdDescription(ad.getAdDescription());
                setActionText(ad.getAdCtaText());
                setIconUrl(ad.getAdIconUrl());
                // The FrameLayout is passed as the parent when the primary view is built, and it
                // then holds that view as the media view.
                FrameLayout mediaView = new FrameLayout(context);
                // The primary view is requested at the full screen width in pixels, e.g. 1080 on a
                // screen 1080 pixels wide.
                View primaryView = ad.getPrimaryViewOfWidth(context, null, mediaView, context.getResources().getDisplayMetrics().widthPixels);
                // A native ad without a primary view cannot report its impression.
                if (primaryView == null) {
                    mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_EMPTY_NATIVE_MEDIA_VIEW));
                    return;
                }
                mediaView.addView(primaryView);
                // The media view is set before onSuccess, so the ad is complete when the host is
                // told it loaded.
                setMediaView(mediaView);
                mCallback.onSuccess(InmobiNativeAd.this);
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiNative ad, @NonNull InMobiAdRequestStatus status) {
                PAGMErrorModel error = InmobiAdapterUtils.getInmobiAdnError(status);
                mCallback.onFailure(error);
                PAGMLog.e(InmobiAdapterUtils.TAG, "load inmobi native ad fail, reason is:" + error.getErrorMessage());
            }

            @Override
            public void onAdImpression(@NonNull InMobiNative ad) {
                if (pagmNativeAdCallback != null) {
                    pagmNativeAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiNative ad) {
                if (pagmNativeAdCallback != null) {
                    pagmNativeAdCallback.onAdClicked();
                }
            }
        });
        mInMobiNative.load();
    }

    @Override
    public void registerViewForInteraction(@NonNull PAGMViewBinder pagmViewBinder, @NonNull List<View> clickViews) {
        // Each given view gets its own listener that asks InMobi to report the click and open the
        // landing page. The field is read at click time, so clicks while no InMobi ad has been
        // built do nothing.
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (mInMobiNative != null) {
                    mInMobiNative.reportAdClickAndOpenLandingPage();
                }
            });
        }
    }

    @Override
    public void unregisterView() {
        if (mInMobiNative != null) {
            // Unregistering ends the InMobi ad itself, not only the click wiring.
            mInMobiNative.destroy();
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Ready only when the InMobi ad exists and InMobi reports it ready.
        return mInMobiNative != null && mInMobiNative.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
