/*
 * Reads the reward manager, prize value and creation time on the caller's context, then runs the
 * grant task on the IO dispatcher and suspends until it finishes.
 */
package unnamed

import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun grantPrize(
    activity: RewardActivity,
    prizeConfig: PrizeConfig
) {
    val rewardManager = activity.rewardManager
    val createTime = prizeConfig.createTime
    val value = prizeConfig.value
    withContext(Dispatchers.IO) {
        RewardGrantTask(rewardManager, value, activity, createTime).run()
    }
}
