/* Stand-in for the Mintegral SDK (not served): a banner view; impression once on screen, click when tapped. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MBBannerView extends FrameLayout {
    private MBridgeAd request;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (size.width * density), (int) (size.height * density)));
        request = new MBridgeAd(placementId, unitId) {
            @Override
            protected void onLoaded() {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Mintegral banner");
                addView(placeholder);
                // A tap only reports the click; no landing page opens.
                setOnClickListener(v -> listener.onClick(unitId));
                whenOnScreen(MBBannerView.this, () -> listener.onLogImpression(unitId));
                listener.onLoadSuccessed(unitId);
            }

            @Override
            protected void onFailed(String error) {
                listener.onLoadFailed(unitId, error);
            }
        };
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        request.load();
    }

    /**
     * Only removes the child views; the real release also frees the ad.
     */
    public void release() {
        removeAllViews();
    }
}
