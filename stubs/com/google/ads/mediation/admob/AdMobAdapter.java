/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): the key under which AdMob's own network extras travel. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
