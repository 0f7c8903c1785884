/* Stand-in for the Mintegral SDK (not served): native events. */
package com.mbridge.msdk.out;

import java.util.List;

public interface NativeAdListener {
    void onAdLoaded(List<Campaign> campaigns);

    void onAdLoadError(String error);

    void onLoggingImpression();

    void onAdClick(Campaign campaign);
}
