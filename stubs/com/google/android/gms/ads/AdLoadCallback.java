/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the answer to a full-screen ad load. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
