/* Stand-in for the InMobi SDK (not served): a native ad with placeholder assets. Its primary
 * view reports the impression once on screen; reportAdClickAndOpenLandingPage reports a click.
 */
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.NativeAdEventListener;

public class InMobiNative extends InMobiAd {
    private final NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public String getAdTitle() {
        return "InMobi native title";
    }

    public String getAdDescription() {
        return "InMobi native description";
    }

    public String getAdCtaText() {
        return "Learn more";
    }

    public String getAdIconUrl() {
        return "https://example.invalid/inmobi-icon.png";
    }

    /**
     * Returns an empty frame instead of the ad's media view, and ignores convertView, parent and
     * width.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        FrameLayout view = new FrameLayout(context);
        whenOnScreen(view, () -> listener.onAdImpression(this));
        return view;
    }

    /**
     * Reports the click but opens no landing page.
     */
    public void reportAdClickAndOpenLandingPage() {
        listener.onAdClicked(this);
    }

    public void destroy() {
        ready = false;
    }

    @Override
    void onLoaded(AdMetaInfo info) {
        listener.onAdLoadSucceeded(this, info);
    }

    @Override
    void onFailed(InMobiAdRequestStatus status) {
        listener.onAdLoadFailed(this, status);
    }
}
