/* Stand-in for the Chartboost SDK (not served): CCPA sale opt-in or opt-out. */
package com.chartboost.sdk.privacy.model;

public class CCPA extends DataUseConsent {
    public enum CCPA_CONSENT {OPT_IN_SALE, OPT_OUT_SALE}

    public final CCPA_CONSENT consent;

    public CCPA(CCPA_CONSENT consent) {
        this.consent = consent;
    }
}
