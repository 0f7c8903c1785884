/*
 * Callback that receives a loaded result and, depending on the type given at construction, applies
 * it to the fragment's drama list and play page. Type 0 ignores its argument and launches
 * ListLoadCoroutine on the fragment's lifecycle scope, handing it a type-1 handler as its
 * continuation. Types 1 through 5 treat the value as a list of drama items, and the remaining
 * types treat it as saved collect entries. In each list case the shared dramaList is changed
 * before refreshData so that the page is given the updated list.
 */
package unnamed

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.launch

class ListResultHandler(
    val holder: ShortVideoFragmentBinding,
    val state: ShortVideoFragment,
    val type: Int
) : Function1<Any?, Any?> {

    /**
     * Same handler with state and holder swapped in the parameter order, which is the order used
     * when building the type-1 continuation.
     */
    constructor(
        state: ShortVideoFragment,
        holder: ShortVideoFragmentBinding,
        type: Int
    ) : this(holder, state, type)

    /**
     * Returns Unit for every type; a null list in types 1 to 5 leaves dramaList and the page
     * unchanged.
     */
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val cont = ListResultHandler(state, holder, 1)
                state.lifecycleScope.launch(block = ListLoadCoroutine(1, state, cont))
            }
            1 -> {
                // finishRefresh runs only for a non-null list here, while type 3 finishes the
                // refresh whatever the result.
                val list = value as List<DramaInfoItem>?
                if (list != null) {
                    state.dramaList.addAll(list)
                    holder.refreshLayout.finishRefresh()
                    holder.playPage.refreshData(state.dramaList)
                    holder.playPage.skip(0)
                }
            }
            // Appends and jumps to the first item without touching the refresh layout.
            2 -> {
                val list = value as List<DramaInfoItem>?
                if (list != null) {
                    state.dramaList.addAll(list)
                    holder.playPage.refreshData(state.dramaList)
                    holder.playPage.skip(0)
                }
            }
            // Replaces the list instead of appending to it.
            3 -> {
                val list = value as List<DramaInfoItem>?
                holder.refreshLayout.finishRefresh()
                if (list != null) {
                    state.dramaList.clear()
                    state.dramaList.addAll(list)
                    holder.playPage.refreshData(state.dramaList)
                    holder.playPage.skip(0)
                }
            }
            // Only the new items are passed to loadMoreData and the page is not moved, so the
            // current position is kept.
            4 -> {
                val list = value as List<DramaInfoItem>?
                holder.refreshLayout.finishLoadMore()
                if (list != null) {
                    state.dramaList.addAll(list)
                    holder.playPage.loadMoreData(list)
                }
            }
            // Reads the position before the list is replaced, so a page sitting at index 3 returns
            // to index 3 after the refresh.
            5 -> {
                val list = value as List<DramaInfoItem>?
                if (list != null) {
                    val currentPosition = holder.playPage.getCurrentPosition()
                    state.dramaList.clear()
                    state.dramaList.addAll(list)
                    holder.playPage.refreshData(state.dramaList)
                    holder.playPage.skip(currentPosition)
                }
            }
            else -> {
                // Sets the collect icon on the current page to collected when any saved entry has
                // the playing drama's id; nothing happens when no media item is playing.
                val savedList = value as List<CollectEntity>?

                val mediaItem = state.playerController?.mediaItem
                if (mediaItem != null) {
                    val pos = holder.playPage.getPos()
                    val collectImg = pos?.findViewById<ImageView>(R.id.collectImg)
                    val dramaId = mediaItem.drama_id
                    val filtered = savedList!!.filter {
                        it.dramaId == dramaId
                    }
                    if (filtered.isEmpty()) {
                        collectImg?.setImageResource(R.drawable.img_collect)
                    } else {
                        collectImg?.setImageResource(R.drawable.img_collected)
                    }
                }
            }
        }
        return Unit
    }
}
