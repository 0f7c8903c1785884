package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Shorts page's answer to the player's playback states (kind 0, the only kind): once an
 * episode is ready, the next drama's episode is preloaded (at most every 30 s, the page's
 * debouncer); once it ended, the feed moves on to the next drama.
 */
class StateCollector(
    private val fragment: ShortVideoFragment,
    private val binding: ShortVideoFragmentBinding,
    private val kind: Int
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        when (value) {
            Player.STATE_READY -> fragment.debouncer.run()
            Player.STATE_ENDED -> binding.playPage.scrollTo(fragment.currentIndex + 1)
        }
    }
}
