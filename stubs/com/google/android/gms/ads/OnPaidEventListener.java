/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): receives the value of each shown ad. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
