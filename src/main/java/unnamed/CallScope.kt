/*
 * Builds a response that reuses another ResponseBody2's client, dispatcher, scopes and cache
 * handle, but has its own call and a body made from the given bytes.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class CallScope(
    override val call: CallHandle,
    bytes: ByteArray,
    origin: ResponseBody2
) : ResponseBody2() {
    val job: CompletableJob = Job()
    override val client: ClientHandle = origin.client
    override val dispatcher: DispatcherHandle = origin.dispatcher
    override val requestScope: ScopeHandle = origin.requestScope
    override val responseScope: ScopeHandle = origin.responseScope
    override val cacheScope: CacheHandle = origin.cacheScope
    /**
     * The fresh Job replaces any Job in the origin's context, so completing or cancelling it
     * touches only this response's work.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + job
    override val body: ContinuationOwner =
        SuspendFunction(bytes)
}
