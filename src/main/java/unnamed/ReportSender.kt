package unnamed

import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one event of EventReporter to the backend's "event/track". The response is only logged;
 * a failed send is not retried (EventReporter launches this on its own pool, so an exception ends
 * this report only).
 */
class ReportSender(private val params: ReportParams) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val serviceWrapper = EntryPointResolver.get(
                AppContextHolder.getContext(),
                ApiService::class.java
            ) as MultiStateHolder
            val service: NetService = serviceWrapper.stateThird.get() as NetService
            val response = service.trackEvent(params.withDevice())
            AppLog2.log("EventEngine", "report eid ${params.eid} step ${params.step}: ${response.code}")
        } catch (e: Exception) {
            AppLog2.log("EventEngine", "report eid ${params.eid} failed: $e")
        }
    }
}
