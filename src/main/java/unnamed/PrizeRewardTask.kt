package unnamed

import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The lucky wheel's "use now" on an ad-free prize (DispatchLambda 14): redeems it, then redraws
 * the page. The last argument is not used.
 */
class PrizeRewardTask(
    private val activity: RewardActivity,
    private val prize: PrizeConfig,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        grantPrize(activity, prize)
        activity.refreshRewards()
    }
}
