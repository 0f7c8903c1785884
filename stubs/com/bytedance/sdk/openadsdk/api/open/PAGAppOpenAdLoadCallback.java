/* Stand-in for the Pangle SDK (not served): the answer to an app-open load. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGLoadCallback;

public interface PAGAppOpenAdLoadCallback extends PAGLoadCallback {
}
