/* Stand-in for the Pangle SDK (not served): the answer to a load; every format's load callback is one. */
package com.bytedance.sdk.openadsdk.api;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public interface PAGLoadCallback {
    void onAdLoaded(Object ad);

    void onError(PAGErrorModel error);
}
