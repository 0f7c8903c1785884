package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity

/** Refreshes the reward data, then updates the activity's reward panel. */
internal suspend fun RewardActivity.refreshRewards() {
    rewardManager.refreshTodayCoins()
    // The panel is redrawn after the refresh so it reflects today's coins.
    refreshPanel()
}
