/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the answer to a rewarded load. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
