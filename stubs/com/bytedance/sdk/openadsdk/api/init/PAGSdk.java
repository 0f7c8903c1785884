/* Stand-in for the Pangle SDK (not served): its version and whether it has started. */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
    static boolean initSuccess;

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
