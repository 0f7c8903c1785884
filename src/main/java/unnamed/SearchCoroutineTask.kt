package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A search screen task launched off the main thread; kind 2 (the one DispatchLambda launches)
 * deletes the search history.
 */
class SearchCoroutineTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            SearchHistoryStore.clear()
        }
    }
}
