package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resuming continuations that may already be done (a listener can report more than once). */
object ContinuationUtils {
    /** Resumes continuation with value unless it was already resumed or cancelled. */
    @JvmStatic
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) {
            continuation.resume(value)
        }
    }
}
