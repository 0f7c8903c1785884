/* Stand-in for the Google Mobile Ads (AdMob) API, play-services-ads (not served): how video creatives play. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
