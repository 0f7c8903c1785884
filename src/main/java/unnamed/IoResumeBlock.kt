package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * CollectManager.awaitOnIo's work on the IO dispatcher: loads My List through CollectLoader and
 * resumes the waiting caller with it. A failed load (no network, a server error thrown) resumes
 * the caller with null instead of leaving it waiting.
 */
class IoResumeBlock(
    private val continuation: CancellableContinuation<List<CollectEntity>?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CollectLoader(continuation)
        } catch (e: Exception) {
            if (continuation.isActive) continuation.resume(null)
        }
    }
}
