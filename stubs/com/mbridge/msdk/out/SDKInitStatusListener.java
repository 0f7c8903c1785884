/* Stand-in for the Mintegral SDK (not served): the answer to init. */
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String reason);
}
