/* Stand-in for the Mintegral SDK (not served): a splash ad shown in a container; show reports
 * shown, click and dismissal (the user skips it), then leaves the container.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class MBSplashHandler extends MBridgeAd {
    private final Context context;
    private MBSplashListener listener;

    public MBSplashHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
        this.context = context;
    }

    public void setSplashListener(MBSplashListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        main.post(() -> {
            if (!ready) {
                listener.onShowFailed(unitId, "ad not ready");
                return;
            }
            ready = false;
            TextView view = new TextView(context);
            view.setText("Mintegral splash");
            container.addView(view);
            listener.onAdShow(unitId);
            listener.onAdClicked(unitId);
            container.removeView(view);
            listener.onDismiss(unitId);
        });
    }

    @Override
    protected void onLoaded() {
        listener.onLoadSuccess(unitId);
    }

    @Override
    protected void onFailed(String error) {
        listener.onLoadFailed(unitId, error);
    }
}
