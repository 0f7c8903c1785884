/*
 * Collects the application model's playItemFlow when run as a suspend function of a
 * CoroutineScope, sending each value to an IndexedFlowCollector built with the owner fragment and
 * the number 2.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import kotlinx.coroutines.CoroutineScope

class AppFlowCollector(private val owner: ShortVideoFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val model = AppHolder.getApplicationModel()
        model.playItemFlow.collect(IndexedFlowCollector(owner, 2))
    }
}
