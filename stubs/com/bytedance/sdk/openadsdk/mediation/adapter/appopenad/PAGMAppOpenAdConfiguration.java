/* Stand-in for the Pangle SDK's mediation API (not served): one load request's configuration. */
package com.bytedance.sdk.openadsdk.mediation.adapter.appopenad;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;

public class PAGMAppOpenAdConfiguration extends PAGMAdConfiguration {
    public PAGMAppOpenAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, int paConsent) {
        super(context, serverParameters, mediationExtras, paConsent);
    }
}
