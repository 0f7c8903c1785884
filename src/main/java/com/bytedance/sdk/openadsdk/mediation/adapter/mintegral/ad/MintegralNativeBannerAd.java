/*
 * Turns a Mintegral native campaign into a banner. loadAd checks the unit id, maps the requested
 * size, and only when it has a size creates the native handler and loads. onAdLoaded builds a
 * PAGMNativeAdBannerView of that size from the first campaign's app name, description and
 * call-to-action text. It then registers the view and its title, description, button and icon
 * views with the handler for that campaign, and reports success. The banner view exists only after
 * that step, so getBannerView returns null before a successful load.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdBannerView;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeAdListener;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the first campaign of a Mintegral native handler as a banner laid out in a
 * PAGMNativeAdBannerView of the mapped size.
 */
public class MintegralNativeBannerAd extends PAGMBannerAd implements NativeAdListener {
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    private MBNativeHandler mHandler;
    /**
     * Set by loadAd before the handler exists. onAdLoaded reads it to size the view, which is why
     * the size check comes first.
     */
    private PAGMBannerSize mBannerSize;
    /**
     * Holds the built PAGMNativeAdBannerView and is set just before success is reported.
     */
    private View mBannerView;

    public MintegralNativeBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String unitId = MintegralAdapterUtils.getUnitId(mConfiguration, mCallback);
        if (unitId == null) {
            return;
        }
        mBannerSize = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(), MintegralAdapterUtils.getBannerSizeCollection());
        // A null mapping means no supported size fits the request, so the load fails before a
        // handler is made.
        if (mBannerSize == null) {
            mCallback.onFailure(MintegralAdapterUtils.getAdapterError(MintegralAdapterUtils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        mHandler = new MBNativeHandler(mConfiguration.getContext(), MintegralAdapterUtils.getPlacementId(mConfiguration), unitId);
        mHandler.setAdListener(this);
        mHandler.load();
    }

    @Override
    public View getBannerView() {
        return mBannerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler. mBannerView keeps its reference.
        if (mHandler != null) {
            mHandler.release();
        }
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns) {
        // A null or empty list is reported as a load failure, and no banner view is built.
        if (campaigns == null || campaigns.isEmpty()) {
            mCallback.onFailure(MintegralAdapterUtils.getAdnError("no campaign"));
            return;
        }
        Campaign campaign = campaigns.get(0);
        // The banner gets the campaign's app name as title, its description and its call-to-action
        // text. No icon URL is passed, although the icon view is registered below.
        PAGMNativeAdBannerView bannerView = new PAGMNativeAdBannerView(new PAGMNativeAdBannerView.PAGMNativeAdInfo()
                .setBannerAdSize(mBannerSize)
                .setTitle(campaign.getAppName())
                .setAdDescription(campaign.getAppDesc())
                .setActionText(campaign.getAdCall()), mConfiguration.getContext());
        // The title, description, button and icon views make up the click view list registered for
        // this campaign.
        mHandler.registerView(bannerView, Arrays.asList(bannerView.getTitleTextView(), bannerView.getDescriptionTextView(),
                bannerView.getCallToActionButtonView(), bannerView.getIconImageView()), campaign);
        // Assigned before onSuccess so the host can fetch the view as soon as it hears of the
        // load.
        mBannerView = bannerView;
        mCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadError(String error) {
        mCallback.onFailure(MintegralAdapterUtils.getAdnError(error));
    }

    @Override
    public void onLoggingImpression() {
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdShowed();
            // Each impression is followed by a revenue event with null, so no amount is passed on.
            pagmBannerAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onAdClick(Campaign campaign) {
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdClicked();
        }
    }
}
