/*
 * A callable that cancels its job when invoked and ignores the cause.
 */
package unnamed

import kotlinx.coroutines.Job

internal class JobCancelFunction(
    val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
