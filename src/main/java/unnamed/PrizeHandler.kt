package unnamed

import android.content.Context
import com.zenvovia.happy.look.reward.PrizeConfig
import kotlinx.coroutines.CoroutineScope

/**
 * RewardManager.grantReward's work on the IO dispatcher: PrizeClaimer takes cost coins for
 * recordKey and grants the prize. The last argument is not used.
 */
class PrizeHandler(
    private val prize: PrizeConfig,
    private val recordKey: String,
    private val cost: Int,
    private val manager: RewardManager,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> PrizeConfig {
    override suspend fun invoke(scope: CoroutineScope): PrizeConfig =
        PrizeClaimer(prize, recordKey, cost, manager, context).claim()
}
