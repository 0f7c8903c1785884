/* Stand-in for the Chartboost SDK (not served): rewarded events. */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.RewardEvent;

public interface RewardedCallback extends InterstitialCallback {
    void onRewardEarned(RewardEvent rewardEvent);
}
