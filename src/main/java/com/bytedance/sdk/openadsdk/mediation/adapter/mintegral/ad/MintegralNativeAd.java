/*
 * Loads Mintegral native campaigns and exposes the first one as a PAGM native ad. loadAd creates a
 * handler with this instance as listener. onAdLoaded keeps the first campaign, copies its app
 * name, description, call-to-action text and icon URL into the base class's fields, and only then
 * reports success to mCallback. The host lays out those fields and calls
 * registerViewForInteraction, which binds the container and click views to the kept campaign
 * through the handler.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeAdListener;

import java.util.List;

/**
 * Native ad backed by the first campaign a Mintegral native handler returns.
 */
public class MintegralNativeAd extends PAGMNativeAd implements NativeAdListener {
    private final PAGMNativeAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMNativeAd> mCallback;
    private MBNativeHandler mHandler;
    /**
     * The first campaign of the last successful load, and null until onAdLoaded gets a non-empty
     * list.
     */
    private Campaign mCampaign;

    public MintegralNativeAd(PAGMNativeAdConfiguration configuration, PAGMAdLoadCallback<PAGMNativeAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String unitId = MintegralAdapterUtils.getUnitId(mConfiguration, mCallback);
        if (unitId == null) {
            return;
        }
        mHandler = new MBNativeHandler(mConfiguration.getContext(), MintegralAdapterUtils.getPlacementId(mConfiguration), unitId);
        mHandler.setAdListener(this);
        mHandler.load();
    }

    @Override
    public void registerViewForInteraction(@NonNull PAGMViewBinder pagmViewBinder, @NonNull List<View> clickViews) {
        // Before a successful load there is no campaign, so the call then does nothing.
        if (mHandler != null && mCampaign != null) {
            mHandler.registerView(pagmViewBinder.getContainerViewGroup(), clickViews, mCampaign);
        }
    }

    @Override
    public void unregisterView() {
        if (mHandler != null) {
            // Releases the whole handler, not only the registered views.
            mHandler.release();
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        return mHandler != null && mHandler.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns) {
        // A null or empty list counts as a failure, so success is reported only when there is a
        // campaign to show.
        if (campaigns == null || campaigns.isEmpty()) {
            mCallback.onFailure(MintegralAdapterUtils.getAdnError("no campaign"));
            return;
        }
        // Any campaigns after the first are dropped.
        mCampaign = campaigns.get(0);
        // The fields are set before onSuccess so the host finds them filled when it learns of the
        // load.
        setTitle(mCampaign.getAppName());
        setAdDescription(mCampaign.getAppDesc());
        setActionText(mCampaign.getAdCall());
        setIconUrl(mCampaign.getIconUrl());
        mCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadError(String error) {
        mCallback.onFailure(MintegralAdapterUtils.getAdnError(error));
    }

    @Override
    public void onLoggingImpression() {
        if (pagmNativeAdCallback != null) {
            pagmNativeAdCallback.onAdShowed();
            // Each impression is followed by a revenue event with null, so no amount is passed on.
            pagmNativeAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onAdClick(Campaign campaign) {
        if (pagmNativeAdCallback != null) {
            pagmNativeAdCallback.onAdClicked();
        }
    }
}
