/* Stand-in for the Chartboost SDK (not served): a banner view. cache() answers after a short
 * delay (NO_AD_FOUND for an empty location); after show() the banner reports requested, shown and
 * impression once it is on screen, and a click when tapped.
 */
package com.chartboost.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

/**
 * Shows a text placeholder instead of a served creative, unlike the Chartboost SDK.
 */
public class Banner extends FrameLayout {
    public enum BannerSize {
        STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String location;
    private final BannerCallback callback;
    private boolean cached;
    private boolean showing;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        this.location = location;
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
        setOnClickListener(v -> callback.onAdClicked(new ClickEvent(location), null));
    }

    /**
     * Nothing is fetched: after 100 ms this succeeds for any non-empty location, while the
     * Chartboost SDK requests an ad from its servers.
     */
    public void cache() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            cached = !TextUtils.isEmpty(location);
            callback.onAdLoaded(new CacheEvent(location), cached ? null : new CacheError(CacheError.Code.NO_AD_FOUND));
        }, 100);
    }

    public boolean isCached() {
        return cached;
    }

    public void show() {
        ShowEvent event = new ShowEvent(location);
        if (!cached) {
            callback.onAdShown(event, new ShowError(ShowError.Code.NO_CACHED_AD));
            return;
        }
        showing = true;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Chartboost banner");
        addView(placeholder);
        callback.onAdRequestedToShow(event);
        if (isAttachedToWindow()) {
            reportShown();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    private void reportShown() {
        if (showing) {
            showing = false;
            callback.onAdShown(new ShowEvent(location), null);
            callback.onImpressionRecorded(new ImpressionEvent(location));
        }
    }

    public void detach() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    public void clearCache() {
        cached = false;
        removeAllViews();
    }
}
