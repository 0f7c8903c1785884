package unnamed

import com.zenvovia.happy.look.DramaApplication

class AppFlowCollector(private val owner: PageState) {

    /**
     * Suspends until the events flow completes, passing each event to the kind-2 collector.
     */
    suspend fun run() {
        val model = AppHolder.getApplicationModel()
        model.events.collect(IndexedFlowCollector(owner, 2))
    }
}
