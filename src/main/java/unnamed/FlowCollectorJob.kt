/*
 * Suspends while collecting playback states from PlayerController into a StateCollector for the
 * fragment and binding.
 */
package unnamed

class FlowCollectorJob(private val fragment: ShortVideoFragment, private val binding: ShortVideoFragmentBinding) {
    suspend fun run() {
        PlayerController.playbackStateFlow.collect(StateCollector(fragment, binding, 0))
    }
}
