/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the mediated network that served an ad. */
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceInstanceId() {
        return "admob-instance-1";
    }

    public String getAdSourceInstanceName() {
        return "AdMob (default)";
    }

    public String getAdSourceId() {
        return "5450213213286189855";
    }

    public String getAdSourceName() {
        return "AdMob Network";
    }

    public String getAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
