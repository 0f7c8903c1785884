/* Stand-in for the Mintegral SDK (not served): rewarded-video events. */
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String unitId, String error);

    void onAdShow(String unitId);

    void onShowFail(String unitId, String error);

    void onVideoAdClicked(String unitId);

    void onAdClose(String unitId, RewardInfo rewardInfo);
}
