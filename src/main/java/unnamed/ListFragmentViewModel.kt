package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * The My List tab's data: the collected dramas (mode MODE_COLLECT, the tab's first choice) or the
 * watch history (MODE_HISTORY), as rows for DramaListAdapter. Each load emits a ListPage.
 */
class ListFragmentViewModel : ViewModel() {

    /** One loaded list: its name (the statDesc the adapter keeps, also the detail page's from). */
    data class ListPage(val statDesc: String, val items: List<DramaInfoItem>)

    var mode: Int = MODE_COLLECT

    /** Every load emits, also an unchanged list, so the collector always hears the end of a load. */
    val pages = MutableSharedFlow<ListPage>(replay = 1, extraBufferCapacity = 1)

    /**
     * Loads the list of the current mode. My List comes through CollectManager.awaitOnIo
     * (CollectLoader: the server's list the first time, the local table afterwards), most recently
     * collected first; the history is the local table's latest dramas, newest first, each marked
     * when it is also in My List.
     */
    suspend fun load(context: Context, refresh: Boolean) {
        val current = mode
        val page = if (current == MODE_HISTORY) {
            val db = AppDatabase.getInstance(context)
            val rows = withContext(Dispatchers.IO) {
                val collected = db.collectDao().queryAll().map { it.dramaId }.toSet()
                db.dramaDao().queryAll().map { historyItem(it, it.dramaId in collected) }
            }
            ListPage(FROM_HISTORY, rows)
        } else {
            val collected = CollectManager.awaitOnIo().orEmpty()
            ListPage(FROM_MY_LIST, collected.sortedByDescending { it.lastPlayTime }.map { collectItem(it) })
        }
        // A mode switched while loading leaves this page unshown: the newer load emits instead.
        if (current == mode) {
            pages.emit(page)
        }
    }

    companion object {
        const val MODE_COLLECT = 0
        const val MODE_HISTORY = 1
        const val FROM_MY_LIST = "mylist"
        const val FROM_HISTORY = "history"

        /** The share of the drama watched: the episode reached over the episode count. */
        fun watchedShare(chapterIndex: Int, chapters: Int): Float =
            if (chapters > 0) chapterIndex.toFloat() / chapters else 0f

        fun collectItem(e: CollectEntity) = DramaInfoItem(
            drama_id = e.dramaId,
            drama_title = e.dramaTitle,
            chapters = e.chapters,
            drama_cover = e.dramaCover,
            chapter_index = e.chapterIndex,
            chapter_id = e.chapterId,
            chapter_name = e.chapterName,
            chapter_desc = e.chapterDesc,
            watchedIndex = e.chapterIndex,
            watchedProgress = watchedShare(e.chapterIndex, e.chapters),
            isCollect = true,
        )

        fun historyItem(e: HistoryEntity, collected: Boolean) = DramaInfoItem(
            drama_id = e.dramaId,
            drama_title = e.dramaTitle,
            chapters = e.chapters,
            drama_cover = e.dramaCover,
            chapter_index = e.chapterIndex,
            chapter_id = e.chapterId,
            chapter_name = e.chapterName,
            chapter_desc = e.chapterDesc,
            watchedIndex = e.chapterIndex,
            watchedProgress = watchedShare(e.chapterIndex, e.chapters),
            isCollect = collected,
        )
    }
}
