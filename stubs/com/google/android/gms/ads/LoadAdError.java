/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): why a load failed. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
