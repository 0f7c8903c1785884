/* Stand-in for the Mintegral SDK (not served): banner events. */
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadSuccessed(String unitId);

    void onLoadFailed(String unitId, String error);

    void onLogImpression(String unitId);

    void onClick(String unitId);
}
