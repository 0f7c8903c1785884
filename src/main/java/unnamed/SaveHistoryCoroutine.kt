/*
 * Builds a history row from the current play item and playback position, writes it through the
 * drama DAO, and then asks the preloader to preload that drama. All of this happens while the
 * host's history mutex is held. Concurrent saves from the same controller therefore run one at a
 * time, and one save's insert and preload cannot interleave with another's.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.sync.withLock

class SaveHistoryCoroutine(
    private val host: PlayerController,
    private val playMediaItem: PlayMediaItem,
    private val currentChaptersIndex: Int,
    private val allDuration: Long,
    private val sumDuration: Long,
    private val currentDuration: Long
) {
    suspend fun run(): Unit {
        host.historyMutex.withLock {
            // Create HistoryEntity from PlayMediaItem data
            val history = HistoryEntity(
                dramaId = playMediaItem.drama_id,
                chapterId = playMediaItem.chapter_id,
                dramaTitle = playMediaItem.drama_title,
                dramaCover = playMediaItem.drama_cover,
                chapterName = playMediaItem.chapter_name,
                chapters = playMediaItem.chapters,
                chapterIndex = currentChaptersIndex,
                progress = sumDuration,
                totalProgress = allDuration,
                lastPlayTime = currentDuration,
                chapterDesc = playMediaItem.chapter_desc ?: "",
                previewEndTime = playMediaItem.preview_end_time
            )

            // Save to database when a context is available
            host.context?.let { context ->
                AppDatabase.Companion
                    .getInstance(context)
                    .dramaDao()
                    .insert(history)

                // This runs only when a context exists and only after the insert returns; with no
                // context, neither the save nor the preload happens.
                DramaPreloader.preloadDrama(history.dramaId)
            }
        }
    }
}
