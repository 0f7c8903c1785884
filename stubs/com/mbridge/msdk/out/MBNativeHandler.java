/* Stand-in for the Mintegral SDK (not served): loads native campaigns; a registered view reports
 * the impression once on screen and a click on any of its click views.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class MBNativeHandler extends MBridgeAd {
    private NativeAdListener listener;

    public MBNativeHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
        for (View clickView : clickViews) {
            if (clickView != null) {
                clickView.setOnClickListener(v -> listener.onAdClick(campaign));
            }
        }
        whenOnScreen(view, () -> listener.onLoggingImpression());
    }

    public void release() {
        ready = false;
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded(Collections.singletonList(new Campaign()));
    }

    @Override
    protected void onFailed(String error) {
        listener.onAdLoadError(error);
    }
}
