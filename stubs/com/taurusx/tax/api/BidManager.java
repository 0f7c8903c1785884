/* Stand-in for the TaurusX SDK (not served): bidding tokens, one per ad unit. */
package com.taurusx.tax.api;

public class BidManager {
    private static final BidManager INSTANCE = new BidManager();

    public static BidManager getInstance() {
        return INSTANCE;
    }

    public void getToken(String adUnitId, OnTaurusXTokenListener listener) {
        listener.getToken("tx-token-" + adUnitId);
    }
}
