package unnamed

import kotlinx.coroutines.CoroutineScope

/** While the Shorts page is resumed, it follows the player's playback states (StateCollector). */
class OnResumedCollector(
    private val fragment: ShortVideoFragment,
    private val binding: ShortVideoFragmentBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollectorJob(fragment, binding).run()
    }
}
