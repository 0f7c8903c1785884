/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the response an ad was loaded from. */
package com.google.android.gms.ads;

public class ResponseInfo {
    private final AdapterResponseInfo loaded = new AdapterResponseInfo();

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }
}
