/* Stand-in for the Pangle SDK's mediation API (not served): the reward a user earned. */
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

public class PAGMRewardItem {
    private final int rewardAmount;
    private final String rewardName;

    public PAGMRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    @Override
    public String toString() {
        return rewardAmount + " " + rewardName;
    }
}
