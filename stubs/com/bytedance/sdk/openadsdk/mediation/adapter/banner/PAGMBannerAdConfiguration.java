/* Stand-in for the Pangle SDK's mediation API (not served): a banner load request's configuration. */
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;

public class PAGMBannerAdConfiguration extends PAGMAdConfiguration {
    private final PAGMBannerSize pagBannerSize;

    public PAGMBannerAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, int paConsent, PAGMBannerSize pagBannerSize) {
        super(context, serverParameters, mediationExtras, paConsent);
        this.pagBannerSize = pagBannerSize;
    }

    public PAGMBannerSize getPagBannerSize() {
        return pagBannerSize;
    }
}
