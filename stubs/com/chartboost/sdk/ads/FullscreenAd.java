/* Stand-in for the Chartboost SDK (not served): a full-screen ad at one location. cache() answers after a
 * short delay with a placeholder ad, or with NO_AD_FOUND for an empty location; show() reports
 * requested, shown, impression, click, (reward) and dismiss in that order.
 */
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

abstract class FullscreenAd {
    final String location;
    final InterstitialCallback callback;
    final Mediation mediation;
    final Handler main = new Handler(Looper.getMainLooper());
    private boolean cached;

    FullscreenAd(String location, InterstitialCallback callback, Mediation mediation) {
        this.location = location;
        this.callback = callback;
        this.mediation = mediation;
    }

    public void cache() {
        main.postDelayed(() -> {
            cached = !TextUtils.isEmpty(location);
            callback.onAdLoaded(new CacheEvent(location), cached ? null : new CacheError(CacheError.Code.NO_AD_FOUND));
        }, 100);
    }

    public boolean isCached() {
        return cached;
    }

    public void show() {
        main.post(() -> {
            ShowEvent event = new ShowEvent(location);
            if (!cached) {
                callback.onAdShown(event, new ShowError(ShowError.Code.NO_CACHED_AD));
                return;
            }
            cached = false;
            callback.onAdRequestedToShow(event);
            callback.onAdShown(event, null);
            callback.onImpressionRecorded(new ImpressionEvent(location));
            callback.onAdClicked(new ClickEvent(location), null);
            onCompleted();
            callback.onAdDismiss(new DismissEvent(location));
        });
    }

    void onCompleted() {
    }
}
