/*
 * Polls attribution for a network name up to three times, emitting every attempt's result to the
 * collector, empty strings included. It stops at the first non-empty name, and exceptions leave
 * that attempt empty.
 */
package unnamed

import com.adjust.sdk.AdjustAttribution
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class NetworkAttributionPoller(val owner: AdEventHandler) {
    suspend fun poll(collector: FlowCollector<String>) {
        var retries = 0
        while (retries < 3) {
            var network: String = ""
            try {
                val attribution: AdjustAttribution? = AdjustSdkHelper.getAttribution()
                network = attribution?.network ?: ""
            } catch (ignored: Exception) {
            }
            AppLog2.log("polling_flow", "emit ${retries + 1}")
            collector.emit(network)
            if (network.length > 0) break
            // Waits grow linearly: 5, 10, then 15 seconds, and the last wait comes after the third
            // empty emit.
            delay((retries + 1).toLong() * 5000)
            retries++
        }
    }
}
