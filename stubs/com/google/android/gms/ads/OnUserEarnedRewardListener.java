/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): receives the reward of a rewarded ad. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
