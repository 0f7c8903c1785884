/* Stand-in for the Pangle SDK (not served): the answer to an interstitial load. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGLoadCallback;

public interface PAGInterstitialAdLoadCallback extends PAGLoadCallback {
}
