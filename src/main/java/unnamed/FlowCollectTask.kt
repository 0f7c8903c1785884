/*
 * Collects the application model's keyword state and restarts KeywordStateCollector whenever a
 * newer value arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class FlowCollectTask(private val model: HomeFragment2, private val callback: PlaybackCallback) {
    suspend fun run() {
        AppHolder.getApplicationModel().keywordState
            .collectLatest(KeywordStateCollector(model, callback))
    }
}
