/*
 * Resumes a ResumeHolder once. It atomically swaps a waiting thread or continuation held in the
 * holder's state for Unit on success, or for the exception on failure. It then wakes that waiter,
 * cancels the holder's job on a non-cancellation failure and disposes the holder's handle.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResumeOnceContinuation(
	private val coroutine: ResumeHolder,
) : Continuation<Any?> {
	override val context: CoroutineContext =
		if (coroutine.job == null) EmptyCoroutineContext else EmptyCoroutineContext.plus(coroutine.job!!)

	override fun resumeWith(result: Result<Any?>) {
		// The success value is dropped; later calls find Unit or the exception in state and return
		// early at the check below.
		val newState: Any = result.exceptionOrNull() ?: Unit
		val state = coroutine
		var targetState: Any?
		var isThread: Boolean
		var swapped: Boolean
		do {
			targetState = state.state
			isThread = targetState is Thread
			// Only a parked thread, a waiting continuation or this continuation may be replaced
			if (!isThread && targetState !is Continuation<*> && targetState != this) return
			val updater = ResumeHolder.stableState
			// The inner loop retries only while the field still holds the value read; otherwise
			// the outer loop re-reads the field.
			while (true) {
				if (updater.compareAndSet(state, targetState, newState)) {
					swapped = true
					break
				}
				if (updater.get(state) !== targetState) {
					swapped = false
					break
				}
			}
		} while (!swapped)
		if (isThread) {
			val parker = ParkerHolder.current.get() as ThreadParker?
			(parker ?: DefaultThreadParker.instance).unpark(targetState as Thread)
		} else if (targetState is Continuation<*>) {
			val error = result.exceptionOrNull()
			if (error != null) {
				@Suppress("UNCHECKED_CAST")
				(targetState as Continuation<Any?>).resumeWith(Result.failure(error))
			}
		}
		if (result.isFailure && result.exceptionOrNull() !is CancellationException) {
			val job = state.job
			if (job != null) {
				job.cancel()
			}
		}
		state.handle?.dispose()
	}
}
