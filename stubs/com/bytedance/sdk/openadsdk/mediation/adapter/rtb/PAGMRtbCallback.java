/* Stand-in for the Pangle SDK's mediation API (not served): the answer to a bidding-token request. */
package com.bytedance.sdk.openadsdk.mediation.adapter.rtb;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

public interface PAGMRtbCallback {
    void onSuccess(String token);

    void onFailure(PAGMErrorModel error);
}
