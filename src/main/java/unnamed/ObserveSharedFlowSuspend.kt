package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Feeds app-wide events to the fragment until the caller's scope is cancelled.
 */
class ObserveSharedFlowSuspend(
    private val binding: ShortVideoFragmentBinding,
    private val fragment: ShortVideoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Never returns: collecting a SharedFlow only ends by cancellation
        AppEventBus.events.collect(EventCollector(binding, fragment, 1))
    }
}
