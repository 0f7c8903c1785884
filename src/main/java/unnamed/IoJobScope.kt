/*
 * Coroutine scope whose launches run on the IO dispatcher under one shared job, so cancelling that
 * job cancels them all.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class IoJobScope : CoroutineScope {
    val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
}
