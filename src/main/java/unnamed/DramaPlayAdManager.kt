package unnamed

import com.zenvovia.happy.look.ad.config.AdFeedbackConfig

/**
 * State of the detail page's rewarded unlock, shared by both detail variants for the process.
 */
object DramaPlayAdManager {
    /** Episodes the last granted "unlock_5_Episode" reward still lets the user play. */
    @JvmField
    var rewardCount: Int = 0

    /** The rewarded pid chosen for the unlock ad; "" until one is chosen. */
    @JvmField
    var adReq: String = ""

    /** The parsed "calculate_ecpm_loading_ads_config", cached after the first good parse. */
    @JvmField
    var adSlot: AdFeedbackConfig? = null

    /** Episodes one granted reward unlocks (the reward's name says five). */
    const val EPISODES_PER_REWARD = 5
}
