/* Stand-in for the Mintegral SDK (not served): interstitial events. */
package com.mbridge.msdk.newinterstitial.out;

public interface NewInterstitialListener {
    void onResourceLoadSuccess(String unitId);

    void onResourceLoadFail(String unitId, String error);

    void onAdShow(String unitId);

    void onShowFail(String unitId, String error);

    void onAdClicked(String unitId);

    void onAdClose(String unitId);
}
