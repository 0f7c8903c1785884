package unnamed

import android.content.Context
import android.widget.ImageView
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * CollectManager.toggleCollect's work on its main scope: the icon, the local row and the server
 * follow the new state. A null item changes nothing.
 */
class CollectClickBlock(
    private val item: PlayMediaItem?,
    private val collected: Boolean,
    private val skipLocal: Boolean,
    private val view: ImageView?,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val media = item ?: return
        CollectManager.changeCollect(context, media, collected, view, true, skipLocal)
    }
}
