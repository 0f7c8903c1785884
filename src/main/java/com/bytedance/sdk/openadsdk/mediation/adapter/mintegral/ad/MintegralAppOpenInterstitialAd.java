/*
 * Serves an app-open request with a Mintegral interstitial handler. loadAd looks up the handler
 * for the unit id in the static map, builds and stores one only when none exists, then sets this
 * instance as listener and loads. MintegralInterstitialAd uses the same map, so any instance of
 * either class with the same unit id drives the same handler. The handler's events go to whichever
 * instance last set itself as listener. Load results go to mCallback, and show, click and close
 * events go to the base class's pagmAppOpenAdCallback when it is set.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralMediationAdapter;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;

import java.util.Map;

/**
 * App-open ad (sub_ad_type 15) backed by a Mintegral interstitial handler, shared per unit id through
 * MintegralMediationAdapter.S_INTERSTITIAL_VIDEO_HANDLER_HASH_MAP.
 */
public class MintegralAppOpenInterstitialAd extends PAGMAppOpenAd implements NewInterstitialListener {
    private final PAGMAppOpenAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> mCallback;
    /**
     * May be a handler created by an earlier instance of this class or of MintegralInterstitialAd,
     * so this instance does not hold it alone.
     */
    private MBNewInterstitialHandler mHandler;

    public MintegralAppOpenInterstitialAd(PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String unitId = MintegralAdapterUtils.getUnitId(mConfiguration, mCallback);
        // A null unit id stops the load before the map is touched, and no callback is sent from
        // here.
        if (unitId == null) {
            return;
        }
        mHandler = MintegralMediationAdapter.S_INTERSTITIAL_VIDEO_HANDLER_HASH_MAP.get(unitId);
        if (mHandler == null) {
            mHandler = new MBNewInterstitialHandler(mConfiguration.getContext(), MintegralAdapterUtils.getPlacementId(mConfiguration), unitId);
            MintegralMediationAdapter.S_INTERSTITIAL_VIDEO_HANDLER_HASH_MAP.put(unitId, mHandler);
        }
        // Set on every load, reused handlers included, so the load result reaches this instance
        // rather than the one that created the handler.
        mHandler.setInterstitialVideoListener(this);
        mHandler.load();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        if (mHandler != null && mHandler.isReady()) {
            // Set again before show, since another instance with the same unit id may have taken
            // over the listener after this load. Without this, show events would go to that
            // instance.
            mHandler.setInterstitialVideoListener(this);
            mHandler.show();
        } else if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdShowFailed(MintegralAdapterUtils.getAdapterError(MintegralAdapterUtils.ERROR_AD_NOT_READY));
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Readiness belongs to the shared handler, so it can read ready because another instance
        // with this unit id loaded it.
        return mHandler != null && mHandler.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onResourceLoadSuccess(String unitId) {
        mCallback.onSuccess(this);
    }

    @Override
    public void onResourceLoadFail(String unitId, String error) {
        mCallback.onFailure(MintegralAdapterUtils.getAdnError(error));
    }

    @Override
    public void onAdShow(String unitId) {
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdShowed();
            // The revenue event follows each show with null, so no amount is reported.
            pagmAppOpenAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onShowFail(String unitId, String error) {
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdShowFailed(MintegralAdapterUtils.getAdnError(error));
        }
    }

    @Override
    public void onAdClicked(String unitId) {
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdClicked();
        }
    }

    @Override
    public void onAdClose(String unitId) {
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdDismissed();
        }
    }
}
