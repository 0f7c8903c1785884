/* Stand-in for the Mintegral SDK (not served): a rewarded video; show reports shown, click and a
 * close that carries the reward of a completed view.
 */
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends MBridgeAd {
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void show() {
        main.post(() -> {
            if (!ready) {
                listener.onShowFail(unitId, "ad not ready");
                return;
            }
            ready = false;
            listener.onAdShow(unitId);
            listener.onVideoAdClicked(unitId);
            listener.onAdClose(unitId, new RewardInfo(true, "coin", "1"));
        });
    }

    @Override
    protected void onLoaded() {
        listener.onVideoLoadSuccess(unitId);
    }

    @Override
    protected void onFailed(String error) {
        listener.onVideoLoadFail(unitId, error);
    }
}
