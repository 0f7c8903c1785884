package unnamed

/** What RewardManager.rewardListener holds: a listener a screen sets on its RewardManager. */
interface RewardListener
