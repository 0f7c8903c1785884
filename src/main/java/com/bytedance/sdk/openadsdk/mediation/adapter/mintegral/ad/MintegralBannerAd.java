/*
 * Loads a Mintegral banner view sized from the request and hands it to the host as the banner
 * view. loadAd resolves the unit id, maps the requested size onto the supported sizes, and only
 * then creates, initialises and loads the MBBannerView with this instance as listener. The load
 * result goes to mCallback, and impressions and clicks go to pagmBannerAdCallback when the base
 * class has one. onDestroy releases the view, after which getBannerView returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

/**
 * Banner backed by a Mintegral banner view of one of the sizes in getBannerSizeCollection.
 */
public class MintegralBannerAd extends PAGMBannerAd implements BannerAdListener {
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    /**
     * Null until a load gets past the unit id and size checks, and null again after onDestroy.
     * getBannerView returns it as it is.
     */
    private MBBannerView mBannerView;

    public MintegralBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String unitId = MintegralAdapterUtils.getUnitId(mConfiguration, mCallback);
        if (unitId == null) {
            return;
        }
        PAGMBannerSize size = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(), MintegralAdapterUtils.getBannerSizeCollection());
        // A null mapping means no supported size fits the request. The load then fails before any
        // Mintegral view is made.
        if (size == null) {
            mCallback.onFailure(MintegralAdapterUtils.getAdapterError(MintegralAdapterUtils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        mBannerView = new MBBannerView(mConfiguration.getContext());
        // init takes the mapped width and height rather than the size the host asked for.
        mBannerView.init(new BannerSize(size.getWidth(), size.getHeight()), MintegralAdapterUtils.getPlacementId(mConfiguration), unitId);
        mBannerView.setBannerAdListener(this);
        mBannerView.load();
    }

    @Override
    public View getBannerView() {
        return mBannerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerView != null) {
            mBannerView.release();
            // Clearing the field after release keeps getBannerView from handing out a released
            // view.
            mBannerView = null;
        }
    }

    @Override
    public void onLoadSuccessed(String unitId) {
        mCallback.onSuccess(this);
    }

    @Override
    public void onLoadFailed(String unitId, String error) {
        mCallback.onFailure(MintegralAdapterUtils.getAdnError(error));
    }

    @Override
    public void onLogImpression(String unitId) {
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdShowed();
            // Each impression is followed by a revenue event with null, so no amount is passed on.
            pagmBannerAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onClick(String unitId) {
        if (pagmBannerAdCallback != null) {
            pagmBannerAdCallback.onAdClicked();
        }
    }
}
