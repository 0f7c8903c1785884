/* Stand-in for the Pangle SDK's mediation API (not served): a full-screen adapter ad. */
package com.bytedance.sdk.openadsdk.mediation.adapter.appopenad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdShowCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.Map;

public abstract class PAGMAppOpenAd extends PAGMBaseAd {
    /** Set by the SDK before showAd. */
    public PAGMAdShowCallback pagmAppOpenAdCallback;

    public abstract void showAd(Activity activity, Map<String, Object> extraInfo);
}
