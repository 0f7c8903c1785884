/* Stand-in for the Pangle SDK (not served): the answer to a rewarded load. */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadCallback;

public interface PAGRewardedAdLoadCallback extends PAGLoadCallback {
}
