/*
 * Logs entry, then collects the handler's target flow through a ScopedCollector bound to this
 * scope. It does so only while the media source is empty, and it suspends until the flow ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PollingFlowLambda(
    private val flowHolder: AdEventHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog2.log("polling_flow", "launchWhenResumed ")

        if (AppLaunchUtils.getMediaSource().isEmpty()) {
            (flowHolder.target as Flow<*>).collect(ScopedCollector(scope, 0))
        }
    }
}
