/*
 * Adapts a Bigo native ad to the PAGM native ad type. loadAd reads the slot id and starts a Bigo
 * NativeAdLoader with this object as listener. On load, the title, description and call to action
 * are copied into the PAGM fields, media and options views are created, and a listener is
 * installed that forwards impression, click, close and error events to pagmNativeAdCallback; only
 * then is success reported. registerViewForInteraction later hands the host's views plus the
 * stored media and options views to Bigo, and unregisterView reports dismissal and destroys the
 * ad. loadAd must run first, since it sets the context used to build the views.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad;

import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.AdRequest;
import android.text.TextUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.BigoAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;

import java.util.List;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.VideoController;

public class BigoNativeAd extends PAGMNativeAd implements AdLoadListener {

    /**
     * Set in loadAd and used in prepareUnifiedNativeAd to build the media and options views; it
     * stays null if loadAd stops at the slot check.
     */
    private Context mContext;
    private final PAGMNativeAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMNativeAd> mCallback;
    /**
     * The loaded Bigo ad, null before onAdLoaded, which is why registration, muting and destroy
     * each check it.
     */
    private NativeAd mNativeAd;
    /**
     * 媒体视图
     */
    private MediaView mediaView;
    /**
     * Created once per load and passed both to setAdLogoView and to Bigo registration, so both use
     * the same instance.
     */
    private AdOptionsView adOptionsView;

    public BigoNativeAd(@NonNull PAGMNativeAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMNativeAd> callback) {
        this.mConfiguration = configuration;
        this.mCallback = callback;
    }

    public void loadAd() {
        // An empty or missing slot id fails at once through the load callback, and no Bigo request
        // is made.
        String slotId = mConfiguration.getServerParameters().getString(BigoAdapterUtils.KEY_SLOT_ID);
        if (TextUtils.isEmpty(slotId)) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_SLOT_ID));
            return;
        }
        mContext = mConfiguration.getContext();
        new NativeAdLoader(this).loadAd(new AdRequest(slotId));
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        // Forwards to the typed overload; the loader in loadAd is a NativeAdLoader, so the
        // delivered ad is cast to NativeAd.
        onAdLoaded((NativeAd) ad);
    }

    public void onAdLoaded(@NonNull NativeAd ad) {
        mNativeAd = ad;
        // Fields and views are filled and the listener attached before onSuccess, so the ad is
        // fully prepared by the time the host is told of success.
        prepareUnifiedNativeAd(ad);
        registerListener(ad);
        mCallback.onSuccess(this);
    }

    @Override
    public void onError(@NonNull AdError adError) {

        // Bigo's error code and message are passed through unchanged.
        mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
    }

    @Override
    public void registerViewForInteraction(@NonNull PAGMViewBinder pagmViewBinder, @NonNull List<View> autoClickViewList) {


        View iconImageView = pagmViewBinder.getIconImageView();
        ImageView mainImageView = null;
        // The icon must be an ImageView; any other view, or null, leaves mainImageView null.
        if (iconImageView instanceof ImageView) {
            mainImageView = (ImageView) iconImageView;
        }

        // With no usable icon the show fails with adapter error 105 and nothing is registered; if
        // no callback is set, registration goes ahead with a null icon.
        if (mainImageView == null && pagmNativeAdCallback != null) {

            pagmNativeAdCallback.onAdShowFailed(BigoAdapterUtils.getAdapterError(105));
            return;
        }

        ViewGroup containerView = pagmViewBinder.getContainerViewGroup();

        View titleView = pagmViewBinder.getTitleTextView();
        // The fixed tags are set before the registration below, so they are already in place when
        // Bigo receives the container.
        if (titleView != null) {
            titleView.setTag(2);
        }
        View descriptionView = pagmViewBinder.getDescriptionTextView();
        if (descriptionView != null) {
            descriptionView.setTag(6);
        }

        View callToActionView = pagmViewBinder.getCallToActionButtonView();
        if (callToActionView != null) {
            callToActionView.setTag(7);
        }
        if (mNativeAd != null) {

            mNativeAd.registerViewForInteraction(containerView,mediaView, mainImageView, adOptionsView, autoClickViewList);
        }

        // Applied after registration; setMuteAudio describes how the configured value maps to
        // muting.
        setMuteAudio();

    }

    @Override
    public void unregisterView() {

        if (pagmNativeAdCallback != null) {

            // Dismissal is reported before the Bigo ad is destroyed.
            pagmNativeAdCallback.onAdDismissed();
        }
        destroy();
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {

        // Only a loaded ad that has expired is reported as not ready; a null ad counts as ready.
        if (mNativeAd == null || !mNativeAd.isExpired()) {

            return AdIsReadyStatus.AD_IS_READY;
        }

        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private void destroy() {

        if (mNativeAd != null) {

            mNativeAd.destroy();
        }
    }

    private void prepareUnifiedNativeAd(@NonNull NativeAd nativeAd) {

        // Null text fields are skipped, which leaves the matching PAGM field unset.
        if (nativeAd.getTitle() != null) {

            setTitle(nativeAd.getTitle());
        }

        if (nativeAd.getDescription() != null) {

            setAdDescription(nativeAd.getDescription());
        }

        if (nativeAd.getCallToAction() != null) {

            setActionText(nativeAd.getCallToAction());
        }

        adOptionsView = new AdOptionsView(mContext);
        setAdLogoView(adOptionsView);

        mediaView = new MediaView(mContext);
        setMediaView(mediaView);
    }

    private void registerListener(NativeAd nativeAd) {

        nativeAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdImpression() {

                if ( pagmNativeAdCallback != null) {
                     pagmNativeAdCallback.onAdShowed();
                     // Each impression reports showing and then revenue, with no revenue value.
                     pagmNativeAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdClicked() {

                if (pagmNativeAdCallback != null) {

                    pagmNativeAdCallback.onAdClicked();
                }
            }

            // Opening has no PAGM counterpart and is ignored.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

                if (pagmNativeAdCallback != null) {

                    pagmNativeAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdError(@NonNull AdError adError) {

                if (pagmNativeAdCallback != null) {

                    PAGMErrorModel adapterError = new PAGMErrorModel(adError.getCode(), adError.getMessage());
                    pagmNativeAdCallback.onAdShowFailed(adapterError);
                }
            }
        });
    }

    private void setMuteAudio() {

        // Only video creatives with a controller are touched. The configured status maps as
        // follows: 1 mutes, -1 leaves the SDK default, and any other value, such as 0, unmutes.
        if (mNativeAd != null && mNativeAd.getCreativeType() == NativeAd.CreativeType.VIDEO) {

            VideoController videoController = mNativeAd.getVideoController();
            if (videoController != null) {
                int muteAudio = BigoAdapterUtils.getMuteAudioStatus(mConfiguration);
                if (muteAudio != -1) {

                    videoController.mute(muteAudio == 1);
                }
            }
        }
    }
}
