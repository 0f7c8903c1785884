package unnamed

import androidx.media3.common.Player
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.flow.FlowCollector

/** On the detail page B: when an episode plays to its end the page moves on. */
class DramaDetailCollector(private val activity: DramaDetailActivityForB) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == Player.STATE_ENDED) {
            activity.onEpisodeEnded()
        }
    }
}
