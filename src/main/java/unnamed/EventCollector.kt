package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** App-wide events for a page (kind 1: the Shorts page): tapping the showing tab again refreshes it. */
class EventCollector(
    private val binding: ShortVideoFragmentBinding,
    private val fragment: ShortVideoFragment,
    private val kind: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is TabReselectEvent && fragment.isResumed) {
            binding.refreshLayout.autoRefresh()
        }
    }
}
