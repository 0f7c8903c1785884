/*
 * Turns each reward-ad callback into one string appended to a list the caller supplies, so a test
 * can read the order of events afterwards. The reward and both failure entries include the
 * argument's `toString`.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter;

import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.HashMap;
import java.util.List;

/** Writes each show event of an ad into a list. */
class RecordingCallback implements PAGMRewardAdCallback {
    /**
     * The caller owns this list and reads it. Entries are only ever appended.
     */
    private final List<String> log;

    RecordingCallback(List<String> log) {
        this.log = log;
    }

    @Override
    public void onUserEarnedReward(PAGMRewardItem rewardItem) {
        log.add("reward " + rewardItem);
    }

    @Override
    public void onUserEarnedRewardFail(PAGMErrorModel error) {
        log.add("reward failed " + error);
    }

    @Override
    public void onAdShowed() {
        log.add("showed");
    }

    @Override
    public void onAdReturnRevenue(HashMap<String, String> revenueInfo) {
        // Only the word is logged; the contents of `revenueInfo` are not recorded.
        log.add("revenue");
    }

    @Override
    public void onAdClicked() {
        log.add("clicked");
    }

    @Override
    public void onAdDismissed() {
        log.add("dismissed");
    }

    @Override
    public void onAdShowFailed(PAGMErrorModel error) {
        log.add("show failed " + error);
    }
}
