package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * A dialog's answer (true: confirmed, false: declined) handed to the coroutine that waits for it.
 * Only the first answer counts.
 */
class ContinuationResultListener(private val continuation: CancellableContinuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        ContinuationUtils.resumeSafely(continuation, confirmed)
    }
}
