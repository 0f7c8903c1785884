/* Stand-in for the Mintegral SDK (not served): the assets of one native ad. */
package com.mbridge.msdk.out;

public class Campaign {
    public String getAppName() {
        return "Mintegral native title";
    }

    public String getAppDesc() {
        return "Mintegral native description";
    }

    public String getAdCall() {
        return "Install";
    }

    public String getIconUrl() {
        return "https://example.invalid/mintegral-icon.png";
    }
}
