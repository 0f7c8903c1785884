/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the answer to an interstitial load. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
