/* Stand-in for the InMobi SDK (not served): a banner view; impression once on screen, click when tapped. */
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends FrameLayout {
    private final InMobiAd request;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        request = new InMobiAd(placementId) {
            @Override
            void onLoaded(AdMetaInfo info) {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("InMobi banner");
                addView(placeholder);
                // A tap only reports the click; no landing page opens, unlike the real banner.
                setOnClickListener(v -> listener.onAdClicked(InMobiBanner.this, new HashMap<>()));
                whenOnScreen(InMobiBanner.this, () -> listener.onAdImpression(InMobiBanner.this));
                listener.onAdLoadSucceeded(InMobiBanner.this, info);
            }

            @Override
            void onFailed(InMobiAdRequestStatus status) {
                listener.onAdLoadFailed(InMobiBanner.this, status);
            }
        };
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setBannerSize(int widthDp, int heightDp) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
    }

    public void load() {
        request.load();
    }

    /**
     * Only removes the child views; the real destroy also releases the ad.
     */
    public void destroy() {
        removeAllViews();
    }
}
