/*
 * Runs jobData.execute in the application scope under a child job of jobData.job and returns the
 * awaited result. If the caller has a Job, its cancellation fails the child job with the same
 * cause. The finally block completes the child even on failure.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

@OptIn(InternalCoroutinesApi::class)
suspend fun runWithChildJob(
    applicationScope: ApplicationScope,
    jobData: JobHolder,
): Any? {
    val childJobContext: CompletableJob = Job(jobData.job)

    val childContext =
        applicationScope.coroutineContext +
            childJobContext +
            CoroutineContexts.callContext


    // Tie the child job to the caller's job, if there is one
    coroutineContext[Job]?.let { parentJob ->
        val parentHandle =
            parentJob.invokeOnCompletion(
                onCancelling = true,
                invokeImmediately = false,
                handler = { cause ->
                    cause?.let { childJobContext.completeExceptionally(it) }
                },
            )
        // Completing the child disposes the handler, so the caller's job no longer holds it after
        // this call.
        childJobContext.invokeOnCompletion { parentHandle.dispose() }
    }

    // Run in the application scope and wait for the result
    return try { applicationScope.async(
        childContext + CallContextElement(childContext),
    ) {
        jobData.execute(applicationScope)
    }.await() } finally { childJobContext.complete() }
}
