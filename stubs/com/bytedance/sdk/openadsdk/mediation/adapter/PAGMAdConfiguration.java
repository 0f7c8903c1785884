/*
 * Stand-in for the Pangle SDK's mediation API (not served): what the SDK hands an adapter with a
 * load request (server keys such as "adn_slot_id", "ad_type", "sub_ad_type").
 */
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

public class PAGMAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final int paConsent;

    public PAGMAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, int paConsent) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.paConsent = paConsent;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }

    public int getPAConsent() {
        return paConsent;
    }
}
