/*
 * Toggles the favourite state of the current item. The new value inverts the state stored in
 * favorStates for collectLogic's current index, or the shared BooleanRef when no state is stored.
 * It is written back to both, then the view is updated, the collect is synced with CollectManager
 * and the optional event callback fires.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FavorToggleCoroutine(
    private val currentItem: PlayMediaItem,
    private val newIsFavour: Ref.BooleanRef,
    private val collectLogic: CollectLogic,
    private val binding: DescriptionBinding,
    private val detailItem: DetailItemForPlay,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logic = collectLogic
        val favorStates = logic.favorStates
        val containsKey = favorStates.containsKey(logic.currentIndex)
        val isFavour = newIsFavour
        // Flip the remembered state for the current index, or the previous value if none is stored
        var favour = false
        if (containsKey) {
            val stored = favorStates[logic.currentIndex]!!
            if (!stored) {
                favour = true
            }
        } else if (!isFavour.element) {
            favour = true
        }
        isFavour.element = favour
        // Once stored here, the map entry rather than the ref decides the next toggle at this
        // index.
        favorStates[logic.currentIndex] = isFavour.element
        CollectLogic.updateFavorView(logic, binding, isFavour.element)
        CollectManager.syncCollect(logic.owner, currentItem, isFavour.element, null)
        val callback = logic.onCollectEvent
        callback?.invoke(detailItem, if (isFavour.element) "collect_favor" else "collect_cancel")
    }
}
