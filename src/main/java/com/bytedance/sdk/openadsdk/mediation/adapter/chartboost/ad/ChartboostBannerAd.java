/*
 * Loads and displays a Chartboost banner for a host banner request. loadAd checks the slot id and
 * converts the requested size into one of three Chartboost sizes. It then wraps a new Banner in a
 * FrameLayout, which getBannerView returns, and calls cache. The BannerCallback methods carry the
 * rest of the flow: a successful cache shows the banner and reports load success, show and click
 * events go to the inherited pagmBannerAdCallback, and onDestroy releases the Banner.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ChartboostAdapterutils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public class ChartboostBannerAd extends PAGMBannerAd implements BannerCallback {

    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;

    /**
     * Stays null when loadAd fails its slot or size check, in which case getBannerView returns
     * null.
     */
    @Nullable
    private FrameLayout mBannerContainer;
    /**
     * Non-null only between a successful loadAd and onDestroy. onAdLoaded and isReadyStatus use
     * null to mean there is no live banner.
     */
    @Nullable
    private Banner mChartboostBanner;

    public ChartboostBannerAd(@NonNull PAGMBannerAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        mConfiguration = adConfiguration;
        mCallback = callback;
    }

    public void loadAd() {
        // The server's slot id is used as the Chartboost location.
        String location = mConfiguration.getServerParameters().getString(ChartboostAdapterutils.KEY_AD_SLOT_ID);
        if (TextUtils.isEmpty(location)) {
            mCallback.onFailure(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        Banner.BannerSize bannerSize = getChartboostBannerSizeFromPangleBannerSize();
        if (bannerSize == null) {
            mCallback.onFailure(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        mBannerContainer = new FrameLayout(mConfiguration.getContext());
        // Passing this as the callback routes the banner's cache, show and click events into the
        // methods below.
        mChartboostBanner = new Banner(mConfiguration.getContext(), location, bannerSize, this, ChartboostAdapterutils.getMediationInfo());
        // The banner is placed in the container before caching, so the view returned by
        // getBannerView already holds it when onAdLoaded calls show.
        mBannerContainer.addView(mChartboostBanner);
        mChartboostBanner.cache();
    }

    @Override
    public View getBannerView() {
        return mBannerContainer;
    }

    @Nullable
    private Banner.BannerSize getChartboostBannerSizeFromPangleBannerSize() {
        // mappingSize chooses a size from the server parameters, the requested size and the
        // supported collection. Its width and height are then compared exactly against each
        // Chartboost constant. For example, a result equal to MEDIUM's width and height returns
        // MEDIUM, while a size matching none of the three returns null and makes loadAd fail with
        // error 104.
        PAGMBannerSize serverSize = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(),
                mConfiguration.getPagBannerSize(),
                ChartboostAdapterutils.getBannerSizeCollection());

        if (serverSize == null) {
            return null;
        }

        if (serverSize.getWidth() == Banner.BannerSize.STANDARD.getWidth()
                && serverSize.getHeight() == Banner.BannerSize.STANDARD.getHeight()) {
            return Banner.BannerSize.STANDARD;
        }
        if (serverSize.getWidth() == Banner.BannerSize.MEDIUM.getWidth()
                && serverSize.getHeight() == Banner.BannerSize.MEDIUM.getHeight()) {
            return Banner.BannerSize.MEDIUM;
        }
        if (serverSize.getWidth() == Banner.BannerSize.LEADERBOARD.getWidth()
                && serverSize.getHeight() == Banner.BannerSize.LEADERBOARD.getHeight()) {
            return Banner.BannerSize.LEADERBOARD;
        }
        return null;
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // This reads not ready before loadAd, after a failed check, and after onDestroy, because
        // the banner is null in each case.
        return mChartboostBanner != null && mChartboostBanner.isCached() ? PAGMBaseAd.AdIsReadyStatus.AD_IS_READY : PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onAdLoaded(@NonNull CacheEvent cacheEvent, @Nullable CacheError cacheError) {
        // A cache result arriving after onDestroy is dropped, and the load callback is not called
        // for it.
        if (mChartboostBanner == null) {
            return;
        }
        if (cacheError == null) {
            // show is called before load success is reported. The show outcome arrives separately
            // through onAdShown.
            mChartboostBanner.show();
            mCallback.onSuccess(this);
        } else {
            mCallback.onFailure(new PAGMErrorModel(cacheError.getCode().getErrorCode(), cacheError.toString()));
        }
    }

    @Override
    public void onAdRequestedToShow(@NonNull ShowEvent showEvent) {

    }

    @Override
    public void onAdShown(@NonNull ShowEvent showEvent, @Nullable ShowError showError) {
        PAGMLog.e(ChartboostAdapterutils.TAG, "chartboost banner onAdShown");
        if (showError == null) {
            if (pagmBannerAdCallback != null) {
                pagmBannerAdCallback.onAdShowed();
                // Revenue is reported with null right after each successful show.
                pagmBannerAdCallback.onAdReturnRevenue(null);
            }
            PAGMLog.e(ChartboostAdapterutils.TAG, "chartboost banner show");
        } else {
            // When no host callback is set, a show failure is neither reported nor logged.
            if (pagmBannerAdCallback != null) {
                PAGMLog.e(ChartboostAdapterutils.TAG, "chartboost banner showFailed");
                PAGMErrorModel eR = new PAGMErrorModel(showError.getCode().getErrorCode(), showError.toString());
                pagmBannerAdCallback.onAdShowFailed(eR);
            }
        }
    }

    @Override
    public void onAdClicked(@NonNull ClickEvent clickEvent, @Nullable ClickError clickError) {
        if (clickError == null) {
            if (pagmBannerAdCallback != null) {
                pagmBannerAdCallback.onAdClicked();
            }
        } else {
            // Click errors are only logged and are never forwarded to the host.
            PAGMLog.e(ChartboostAdapterutils.TAG, "Chartboost banner ad has an error when clicked: " + clickError);
        }
    }

    @Override
    public void onImpressionRecorded(@NonNull ImpressionEvent impressionEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChartboostBanner != null) {
            // The banner is detached and its cache cleared, then the field is nulled so a late
            // onAdLoaded is ignored and isReadyStatus reports not ready. The container itself is
            // kept.
            mChartboostBanner.detach();
            mChartboostBanner.clearCache();
            mChartboostBanner = null;
        }
    }
}
