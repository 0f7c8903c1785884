/* Stand-in for the Chartboost SDK (not served): the reward a user earned at a location. */
package com.chartboost.sdk.events;

public class RewardEvent {
    public final String location;
    private final int reward;

    public RewardEvent(String location, int reward) {
        this.location = location;
        this.reward = reward;
    }

    public int getReward() {
        return reward;
    }
}
