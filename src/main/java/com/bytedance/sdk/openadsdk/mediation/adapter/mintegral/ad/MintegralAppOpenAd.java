/*
 * Wraps a Mintegral splash handler behind the PAGM app-open contract. loadAd builds the handler
 * and starts a load, and Mintegral reports back through the MBSplashListener methods, which
 * forward to two different sinks. Load results go to mCallback, the loader given at construction.
 * Show, click and dismiss events go to pagmAppOpenAdCallback, which the base class holds and which
 * may still be null. mHandler stays null until loadAd runs, so showAd and isReadyStatus report not
 * ready before then.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashListener;

import java.util.Map;

/**
 * App-open ad backed by a Mintegral splash, shown over the activity's content.
 */
public class MintegralAppOpenAd extends PAGMAppOpenAd implements MBSplashListener {
    private final PAGMAppOpenAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> mCallback;
    /**
     * Null until loadAd gets a unit id. A new handler is built on each load, so it is never shared
     * with other instances.
     */
    private MBSplashHandler mHandler;

    public MintegralAppOpenAd(PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String unitId = MintegralAdapterUtils.getUnitId(mConfiguration, mCallback);
        // A null unit id ends the load here, and this method then builds no handler and calls
        // neither callback itself.
        if (unitId == null) {
            return;
        }
        mHandler = new MBSplashHandler(mConfiguration.getContext(), MintegralAdapterUtils.getPlacementId(mConfiguration), unitId);
        // The listener is set before load so that onLoadSuccess or onLoadFailed from this load
        // reaches this instance.
        mHandler.setSplashListener(this);
        mHandler.load();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> extraInfo) {
        // All three conditions are needed. A null activity has no content view to show into, so it
        // falls through to the not-ready failure just as an unloaded ad does.
        if (mHandler != null && mHandler.isReady() && activity != null) {
            mHandler.show((ViewGroup) activity.findViewById(android.R.id.content));
        } else if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdShowFailed(MintegralAdapterUtils.getAdapterError(MintegralAdapterUtils.ERROR_AD_NOT_READY));
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        return mHandler != null && mHandler.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onLoadSuccess(String unitId) {
        mCallback.onSuccess(this);
    }

    @Override
    public void onLoadFailed(String unitId, String error) {
        mCallback.onFailure(MintegralAdapterUtils.getAdnError(error));
    }

    @Override
    public void onAdShow(String unitId) {
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdShowed();
            // Each impression is followed by a revenue event with null, so no revenue figure is
            // passed on.
            pagmAppOpenAdCallback.onAdReturnRevenue(null);
        }
    }

    @Override
    public void onShowFailed(String unitId, String error) {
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
    public void onDismiss(String unitId) {
        if (pagmAppOpenAdCallback != null) {
            pagmAppOpenAdCallback.onAdDismissed();
        }
    }
}
