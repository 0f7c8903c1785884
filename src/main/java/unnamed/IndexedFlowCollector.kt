package unnamed

import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the episode the app plays (kind 2: on the Shorts page): the page's collect button shows
 * whether that drama is in My List.
 */
class IndexedFlowCollector(private val owner: ShortVideoFragment, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PlayMediaItem && value.drama_id == owner.playerController?.mediaItem?.drama_id) {
            owner.refreshCollectIcon()
        }
    }
}
