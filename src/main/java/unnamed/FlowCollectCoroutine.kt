/*
 * Collects PlayerController.playerEvents into a collector for the given controller; collectLatest
 * cancels an unfinished handler when a newer event arrives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FlowCollectCoroutine(
    private val playerController: PlayerController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = PlayerController.playerEvents
        events.collectLatest(PlayerEventCollector(playerController))
    }
}
