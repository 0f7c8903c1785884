package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the values of a flow within [scope]. Kind 0 takes the attribution polling flow's
 * network names: the first non-empty one becomes the app's media source (as an Adjust
 * attribution change would record it).
 */
class ScopedCollector(private val scope: CoroutineScope, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val network = value as? String ?: return
                AppLog2.log("polling_flow", "collect $network active ${scope.coroutineContext[kotlinx.coroutines.Job]?.isActive}")
                if (network.isNotEmpty() && AppLaunchUtils.getMediaSource().isEmpty()) {
                    AdjustSdkHelper.recordMediaSource(network)
                }
            }
            else -> AppLog2.log("ScopedCollector", "kind $kind: $value")
        }
    }
}
