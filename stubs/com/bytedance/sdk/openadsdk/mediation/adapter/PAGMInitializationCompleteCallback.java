/* Stand-in for the Pangle SDK's mediation API (not served): the answer to an adapter's initialize. */
package com.bytedance.sdk.openadsdk.mediation.adapter;

public interface PAGMInitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(PAGMErrorModel error);
}
