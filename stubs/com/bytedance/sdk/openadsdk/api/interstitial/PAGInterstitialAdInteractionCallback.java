/* Stand-in for the Pangle SDK (not served): the events of a shown Interstitial ad. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionCallback;

public abstract class PAGInterstitialAdInteractionCallback extends PAGAdInteractionCallback {
}
