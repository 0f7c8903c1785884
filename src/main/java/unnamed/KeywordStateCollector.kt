package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Restarts the Home search marquee whenever the app's search keyword changes (the first value
 * included), with the search labels it then offers.
 */
class KeywordStateCollector(private val fragment: HomeFragment2, private val binding: PlaybackCallback) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (fragment.view != null) {
            marqueeStart(binding)
        }
    }
}
