/* Stand-in for the Chartboost SDK (not served): whether the app is child-directed. */
package com.chartboost.sdk.privacy.model;

public class COPPA extends DataUseConsent {
    public final boolean childDirected;

    public COPPA(boolean childDirected) {
        this.childDirected = childDirected;
    }
}
