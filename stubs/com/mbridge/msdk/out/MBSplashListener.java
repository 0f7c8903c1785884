/* Stand-in for the Mintegral SDK (not served): splash events. */
package com.mbridge.msdk.out;

public interface MBSplashListener {
    void onLoadSuccess(String unitId);

    void onLoadFailed(String unitId, String error);

    void onAdShow(String unitId);

    void onShowFailed(String unitId, String error);

    void onAdClicked(String unitId);

    void onDismiss(String unitId);
}
