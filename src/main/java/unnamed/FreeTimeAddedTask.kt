package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Runs after RewardManager.addFreeTime stored the new end time: logs the minutes added and the
 * end time they were added to. The last argument is not used.
 */
class FreeTimeAddedTask(
    private val freeEndTime: Ref.LongRef,
    private val minutes: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog2.log("RewardActivityManager", "addFreeTime minutes=$minutes from=${freeEndTime.element}")
    }
}
