/* Stand-in for the Mintegral SDK (not served): an interstitial; show reports shown, click and close. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeAd;

public class MBNewInterstitialHandler extends MBridgeAd {
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Draws nothing and always reports a click before closing; the real SDK shows a full-screen
     * ad.
     */
    public void show() {
        main.post(() -> {
            if (!ready) {
                listener.onShowFail(unitId, "ad not ready");
                return;
            }
            ready = false;
            listener.onAdShow(unitId);
            listener.onAdClicked(unitId);
            listener.onAdClose(unitId);
        });
    }

    @Override
    protected void onLoaded() {
        listener.onResourceLoadSuccess(unitId);
    }

    @Override
    protected void onFailed(String error) {
        listener.onResourceLoadFail(unitId, error);
    }
}
