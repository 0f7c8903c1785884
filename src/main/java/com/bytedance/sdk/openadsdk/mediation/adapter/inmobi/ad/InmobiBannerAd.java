/*
 * Loads an InMobi banner for one mediation request and exposes it as the banner view. loadAd
 * checks the context, the placement id and the mapped size, in that order, and fails the load
 * callback on the first problem. It then builds the InMobi view, attaches a listener and starts
 * the load. The listener sends the load outcome to the load callback and forwards impressions and
 * clicks to the show callback while one is set. onDestroy releases the InMobi view.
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
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

/**
 * Banner backed by an InMobi banner view of one of the sizes in
 * InmobiAdapterUtils.getBannerSizeCollections. Load results go to mCallback, impressions and clicks
 * to the inherited pagmBannerAdCallback.
 */
public class InmobiBannerAd extends PAGMBannerAd {
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    private InMobiBanner mInMobiBanner;

    public InmobiBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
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
        // Zero or negative placement ids are rejected before any InMobi object is built.
        if (placementId <= 0) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // mappingSize chooses from the supported sizes, given the server parameters and the
        // requested size. null means none fits, and the load fails with the banner size error.
        PAGMBannerSize size = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(), InmobiAdapterUtils.getBannerSizeCollections());
        if (size == null) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        mInMobiBanner = new InMobiBanner(context, placementId);
        // The view takes the mapped size, so it is always one of the collection's entries rather
        // than whatever size was requested.
        mInMobiBanner.setBannerSize(size.getWidth(), size.getHeight());
        mInMobiBanner.setListener(new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiBanner ad, @NonNull AdMetaInfo info) {
                mCallback.onSuccess(InmobiBannerAd.this);
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiBanner ad, @NonNull InMobiAdRequestStatus status) {
                PAGMErrorModel error = InmobiAdapterUtils.getInmobiAdnError(status);
                mCallback.onFailure(error);
                PAGMLog.e(InmobiAdapterUtils.TAG, "load inmobi banner ad fail, reason is:" + error.getErrorMessage());
            }

            @Override
            public void onAdImpression(@NonNull InMobiBanner ad) {
                // The show callback may be null. Events that arrive while it is null are dropped,
                // not queued.
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiBanner ad, Map<Object, Object> map) {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdClicked();
                }
            }
        });
        mInMobiBanner.load();
    }

    @Override
    public View getBannerView() {
        // null until loadAd gets past its checks, and null again after onDestroy.
        return mInMobiBanner;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInMobiBanner != null) {
            // Clearing the field makes a repeated onDestroy do nothing and makes getBannerView
            // return null.
            mInMobiBanner.destroy();
            mInMobiBanner = null;
        }
    }
}
