package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the playing drama to the local My List, stamped with the current time so it sorts first;
 * CollectManager runs it on the IO dispatcher.
 */
class SaveCollectBlock(private val item: PlayMediaItem, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collect = CollectEntity(
            item.drama_id,
            item.chapter_id,
            item.drama_title,
            item.drama_cover,
            item.chapter_desc ?: "",
            item.chapter_name,
            item.chapters,
            item.chapter_index,
            0L,
            System.currentTimeMillis(),
        )
        AppDatabase.getInstance(context).collectDao().insert(collect)
    }
}
