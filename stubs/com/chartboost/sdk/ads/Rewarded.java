/* Stand-in for the Chartboost SDK (not served): a rewarded ad; a shown ad rewards 1 before it is dismissed. */
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.RewardEvent;

public class Rewarded extends FullscreenAd {
    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        super(location, callback, mediation);
    }

    @Override
    void onCompleted() {
        ((RewardedCallback) callback).onRewardEarned(new RewardEvent(location, 1));
    }
}
