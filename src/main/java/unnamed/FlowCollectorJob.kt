package unnamed

class FlowCollectorJob(private val fragment: ShortVideoFragment, private val binding: ShortVideoFragmentBinding) {
    /**
     * Suspends while MediaState.updates emits, passing each value to StateCollector.
     */
    suspend fun run() {
        MediaState.updates.collect(StateCollector(fragment, binding, 0))
    }
}
