/*
 * Coroutine body that gets the network service from the holder's third state, via the app's entry
 * point, and reports a "continue" event with code 0, ignoring any result.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.CoroutineScope

class ContinueRequestCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val serviceWrapper = EntryPointResolver.get(
            AppContextHolder.getContext(),
            ApiService::class.java
        ) as MultiStateHolder
        val service: NetService = serviceWrapper.stateThird.get() as NetService
        service.reportEvent(0, "continue")
    }
}
