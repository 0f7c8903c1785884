/* Stand-in for the Pangle SDK (not served): what every load request carries. */
package com.bytedance.sdk.openadsdk.api;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class PAGRequest {
    public final Map<String, Object> extraInfo = new HashMap<>();
    public final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo.putAll(extraInfo);
    }

    public void addNetworkExtrasBundle(Class<?> adapterClass, Bundle bundle) {
        networkExtras.put(adapterClass, bundle);
    }
}
