/* Stand-in for the InMobi SDK (not served): a full-screen ad; show reports displayed,
 * impression, click, rewards and dismissal in that order.
 */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial extends InMobiAd {
    private final InterstitialAdEventListener listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        super(placementId);
        this.listener = listener;
    }

    /**
     * Draws nothing and always reports a click and a fixed 10-coin reward; the real SDK shows a
     * full-screen ad and reports these only when the user acts.
     */
    public void show() {
        main.post(() -> {
            if (!ready) {
                listener.onAdDisplayFailed(this);
                return;
            }
            ready = false;
            listener.onAdDisplayed(this, new AdMetaInfo("creative-" + placementId));
            listener.onAdImpression(this);
            listener.onAdClicked(this, new HashMap<>());
            Map<Object, Object> rewards = new HashMap<>();
            rewards.put("coins", "10");
            listener.onRewardsUnlocked(this, rewards);
            listener.onAdDismissed(this);
        });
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
