/*
 * Wraps a Bigo banner for the mediation layer's banner type. loadAd checks the slot id, maps the
 * requested banner size to one of the two sizes handled here, and only then starts BannerAdLoader
 * with the configuration's context and this object as listener. On success the BannerAd and its
 * adView are stored, an interaction listener is attached, and the load callback receives this
 * object; getBannerView then hands that view to the caller. onDestroy releases the SDK ad after
 * the base class cleanup.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo.ad;

import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.AdRequest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.bigo.BigoAdapterUtils;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;

/**
 * 横幅广告对象
 */
public class BigoBannerAd extends PAGMBannerAd
        implements AdLoadListener {
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    /**
     * Set on a successful load; onDestroy and isReadyStatus read it, and it stays null otherwise.
     */
    private BannerAd mBannerAd;
    /**
     * Cached from adView() at load time, so getBannerView returns null before a successful load.
     */
    private View bannerView;

    public BigoBannerAd(@NonNull PAGMBannerAdConfiguration config,
                        @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        mConfiguration = config;
        mCallback = callback;
    }


    public void loadAd() {
        String slotId = mConfiguration.getServerParameters().getString(BigoAdapterUtils.KEY_SLOT_ID);
        if (TextUtils.isEmpty(slotId)) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_SLOT_ID));
            return;
        }
        // Size mapping runs after the slot check, so a missing slot id is the error reported even
        // when the size is also unsupported.
        AdSize adSize = getBigoBannerSizeFromPangleBannerSize();
        if (adSize == null) {
            mCallback.onFailure(BigoAdapterUtils.getAdapterError(BigoAdapterUtils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        // Unlike the other formats here, the banner loader takes a Context, which comes from the
        // configuration.
        new BannerAdLoader(mConfiguration.getContext(), this).loadAd(new AdRequest(slotId, adSize));
    }

    public void onDestroy() {
        // Base cleanup runs first; for a banner that never loaded mBannerAd is null and nothing
        // more is destroyed.
        super.onDestroy();

        if (null != mBannerAd) {
            mBannerAd.destroy();
        }
    }

    /**
     * 将 Pangle 的横幅尺寸映射为 Bigo 的 AdSize，无对应尺寸时返回 null
     */
    private AdSize getBigoBannerSizeFromPangleBannerSize() {
        // The mapping takes the server parameters, the requested size and the adapter's size
        // collection; a null result is passed straight on as null.
        PAGMBannerSize pagmBannerSize = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(), BigoAdapterUtils.getBannerSizeCollection());
        if (pagmBannerSize == null) {
            return null;
        }
        // Only exact dimensions match: 320 x 50 gives BANNER and 300 x 250 gives MEDIUM_RECTANGLE,
        // while for example 728 x 90 falls to the else branch and loadAd fails with
        // ERROR_INVALID_BANNER_SIZE.
        if (pagmBannerSize.getWidth() == 320 && pagmBannerSize.getHeight() == 50) {
            return AdSize.BANNER;
        } else if (pagmBannerSize.getWidth() == 300 && pagmBannerSize.getHeight() == 250) {
            return AdSize.MEDIUM_RECTANGLE;
        } else {
            return null;
        }
    }

    public void onAdLoaded(@NonNull BannerAd banner) {
        mBannerAd = banner;
        // The listener is attached and the view cached before onSuccess, so the caller can fetch
        // the view and receive events right away.
        registerListener(banner);
        bannerView = banner.adView();
        mCallback.onSuccess(this);
    }

    public void onAdLoaded(@NonNull Ad ad) {
        // The cast assumes the banner loader delivers a BannerAd; any other Ad type would throw
        // ClassCastException.
        onAdLoaded((BannerAd) ad);
    }

    public void onError(@NonNull AdError error) {
        mCallback.onFailure(new PAGMErrorModel(error.getCode(), error.getMessage()));
    }

    /**
     * 获取view
     */
    @Override
    public View getBannerView() {
        return bannerView;
    }


    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Reports not ready only for a loaded banner that has expired; before any load it reports
        // AD_IS_READY.
        return ((mBannerAd != null) && mBannerAd.isExpired()) ?
                AdIsReadyStatus.AD_IS_NOT_READY : AdIsReadyStatus.AD_IS_READY;
    }

    private void registerListener(BannerAd bannerAd) {
        bannerAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdError(@NonNull AdError adError) {
                // Display errors are forwarded only when pagmBannerAdCallback is set; otherwise
                // they are dropped.
                if (pagmBannerAdCallback != null) {
                    PAGMErrorModel bigoErrors = new PAGMErrorModel(
                            adError.getCode(), adError.getMessage());
                    pagmBannerAdCallback.onAdShowFailed(bigoErrors);
                }
            }

            @Override
            public void onAdImpression() {
                if (pagmBannerAdCallback != null) {
                    // An impression is reported as shown, then a revenue event with null is sent.
                    pagmBannerAdCallback.onAdShowed();
                    pagmBannerAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdClicked();
                }
            }
        });
    }
}
