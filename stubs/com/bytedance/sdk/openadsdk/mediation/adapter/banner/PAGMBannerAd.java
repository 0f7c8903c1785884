/* Stand-in for the Pangle SDK's mediation API (not served): a banner adapter ad. */
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdShowCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

public abstract class PAGMBannerAd extends PAGMBaseAd {
    /** Set by the SDK before it puts the banner view on screen. */
    public PAGMAdShowCallback pagmBannerAdCallback;

    public abstract View getBannerView();
}
