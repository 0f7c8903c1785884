/* Stand-in for the Chartboost SDK (not served): GDPR consent. */
package com.chartboost.sdk.privacy.model;

public class GDPR extends DataUseConsent {
    public enum GDPR_CONSENT {BEHAVIORAL, NON_BEHAVIORAL}

    public final GDPR_CONSENT consent;

    public GDPR(GDPR_CONSENT consent) {
        this.consent = consent;
    }
}
