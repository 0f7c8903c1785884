/*
 * Adapts a Bigo native ad into a PAGM banner. loadAd checks the slot id and maps the requested
 * banner size against the sizes Bigo supports, failing early if either is missing; otherwise it
 * loads through a NativeAdLoader with this object as listener. On load the ad is stored, and
 * success is reported after a listener is attached that forwards impression, click, close and
 * error events to pagmBannerAdCallback. getBannerView then builds a PAGMNativeAdBannerView from
 * the ad's text plus new media and options views, registers it with Bigo and returns it, so it
 * depends on loadAd and onAdLoaded having run.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad;

import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.AdRequest;
import android.text.TextUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.BigoAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdBannerView;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.VideoController;

public class BigoNativeBannerAd extends PAGMBannerAd implements AdLoadListener {

    /**
     * Set in loadAd and used by getBannerView for every view it creates.
     */
    private Context mContext;
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    /**
     * Null until onAdLoaded; getBannerView dereferences it without a check, so it may only be
     * called after a successful load.
     */
    private NativeAd mNativeAd;
    /**
     * Result of the size mapping in loadAd; a null result stops the load, so the value is non-null
     * by the time an ad is loaded.
     */
    private PAGMBannerSize pagmBannerSize;
    /**
     * 媒体视图
     */
    private MediaView mediaView;
    /**
     * Recreated, together with mediaView, on every getBannerView call.
     */
    private AdOptionsView adOptionsView;

    public BigoNativeBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {

        this.mConfiguration = configuration;
        this.mCallback = callback;
    }

    public void loadAd() {
        String slotId = mConfiguration.getServerParameters().getString(BigoAdapterUtils.KEY_SLOT_ID);
        if (TextUtils.isEmpty(slotId)) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_SLOT_ID));
            return;
        }
        mContext = mConfiguration.getContext();
        // Maps the server parameters and the requested banner size onto Bigo's size collection;
        // null means no match, and the load fails with the invalid-size error before any Bigo
        // request.
        pagmBannerSize = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(), BigoAdapterUtils.getBannerSizeCollection());
        if (pagmBannerSize == null) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        // Context and size are already set at this point, which getBannerView relies on.
        new NativeAdLoader(this).loadAd(new AdRequest(slotId));
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        // The cast holds because the request came from a NativeAdLoader.
        onAdLoaded((NativeAd) ad);
    }

    public void onAdLoaded(@NonNull NativeAd ad) {
        // Unlike the native format, no text or views are copied here; that work happens in
        // getBannerView.
        mNativeAd = ad;
        registerListener(ad);
        mCallback.onSuccess(this);
    }

    @Override
    public void onError(@NonNull AdError adError) {

        // Bigo's error code and message are passed through unchanged.
        mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
    }

    @Override
    public View getBannerView() {

        // New options and media views are built on each call, so a second call registers fresh
        // views and replaces both fields.
        adOptionsView = new AdOptionsView(mContext);

        mediaView = new MediaView(mContext);

        // Text comes straight from the Bigo ad, and the banner view lays it out at the mapped
        // size.
        PAGMNativeAdBannerView.PAGMNativeAdInfo adInfo = new PAGMNativeAdBannerView.PAGMNativeAdInfo()
                .setBannerAdSize(pagmBannerSize)
                .setTitle(mNativeAd.getTitle())
                .setAdDescription(mNativeAd.getDescription())
                .setActionText(mNativeAd.getCallToAction())
                .setMediaView(mediaView)
                .setAdLogoView(adOptionsView);

        PAGMNativeAdBannerView pagmNativeAdBannerView = new PAGMNativeAdBannerView(adInfo, mContext);

        View titleView = pagmNativeAdBannerView.getTitleTextView();
        if (titleView != null) {
            // Tags are set before the registration below, so they are in place when Bigo receives
            // the banner view.
            titleView.setTag(2);
        }

        View descriptionView = pagmNativeAdBannerView.getDescriptionTextView();
        if (descriptionView != null) {
            descriptionView.setTag(6);
        }

        View callToActionView = pagmNativeAdBannerView.getCallToActionButtonView();
        if (callToActionView != null) {
            callToActionView.setTag(7);
        }

        // The container sizes itself to the Bigo options view. The params are used unchecked once
        // the container exists.
        if (pagmNativeAdBannerView.getLogoViewContainer() !=  null) {

            ViewGroup.LayoutParams layoutParams = pagmNativeAdBannerView.getLogoViewContainer().getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The title, description, call-to-action, icon and media views form the list of clickable
        // views passed to Bigo.
        List<View> autoClickViewList = new ArrayList<>();
        autoClickViewList.add(titleView);
        autoClickViewList.add(descriptionView);
        autoClickViewList.add(callToActionView);
        autoClickViewList.add(pagmNativeAdBannerView.getIconImageView());
        autoClickViewList.add(mediaView);
        // The banner view itself serves as the container, and its icon view is passed as the icon.
        mNativeAd.registerViewForInteraction(pagmNativeAdBannerView, mediaView, pagmNativeAdBannerView.getIconImageView(), adOptionsView, autoClickViewList);

        // Muting runs after registration, once Bigo has the media view.
        setMuteAudio();

        return pagmNativeAdBannerView;
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {

        // A null ad counts as ready; only a loaded ad that has expired is not ready.
        if (mNativeAd == null || !mNativeAd.isExpired()) {

            return AdIsReadyStatus.AD_IS_READY;
        }

        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private void registerListener(NativeAd nativeAd) {

        nativeAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdImpression() {

                if ( pagmBannerAdCallback != null) {
                     pagmBannerAdCallback.onAdShowed();
                     // Each impression reports showing and then revenue, with no revenue value.
                     pagmBannerAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdClicked() {

                if (pagmBannerAdCallback != null) {

                    pagmBannerAdCallback.onAdClicked();
                }
            }

            // Ignored, because opening has no banner callback.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

                if (pagmBannerAdCallback != null) {

                    pagmBannerAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdError(@NonNull AdError adError) {

                if (pagmBannerAdCallback != null) {

                    PAGMErrorModel adapterError = new PAGMErrorModel(adError.getCode(), adError.getMessage());
                    pagmBannerAdCallback.onAdShowFailed(adapterError);
                }
            }
        });
    }

    private void setMuteAudio() {

        // Only video creatives with a controller are touched: a configured status of 1 mutes, -1
        // leaves the SDK default, and any other value unmutes.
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
