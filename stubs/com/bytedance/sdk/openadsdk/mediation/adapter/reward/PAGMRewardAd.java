/* Stand-in for the Pangle SDK's mediation API (not served): a rewarded adapter ad. */
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.Map;

public abstract class PAGMRewardAd extends PAGMBaseAd {
    /** Set by the SDK before showAd. */
    public PAGMRewardAdCallback pagmRewardAdCallback;

    public abstract void showAd(Activity activity, Map<String, Object> extraInfo);
}
