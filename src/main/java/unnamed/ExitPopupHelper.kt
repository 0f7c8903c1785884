package unnamed

import android.app.Activity
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The exit popup on MainActivity's back press: turns the drama to suggest (collected, watched or
 * recommended) into a play item and shows it in PopupDialog.
 */
object ExitPopupHelper {
    /** How long the popup waits for a recommendation from the server. */
    private const val FETCH_TIMEOUT_MS = 3000L

    @JvmStatic
    fun toPlayItem(collect: CollectEntity?): DetailItemForPlay? {
        collect ?: return null
        if (collect.dramaId.isEmpty()) return null
        return DetailItemForPlay(
            collect.dramaId, collect.dramaTitle, collect.dramaCover, collect.chapterId, "",
            collect.chapters, collect.chapterIndex, "", null, collect.chapterDesc, 0L
        )
    }

    @JvmStatic
    fun toPlayItem(history: HistoryEntity?): DetailItemForPlay? {
        history ?: return null
        if (history.dramaId.isEmpty()) return null
        return DetailItemForPlay(
            history.dramaId, history.dramaTitle, history.dramaCover, history.chapterId, "",
            history.chapters, history.chapterIndex, "", null, history.chapterDesc, history.previewEndTime
        )
    }

    @JvmStatic
    fun toPlayItem(recommend: DramaInfoItem?): DetailItemForPlay? {
        recommend ?: return null
        if (recommend.drama_id.isEmpty()) return null
        val cover = recommend.first_frame.ifEmpty { recommend.drama_cover }
        return DetailItemForPlay(
            recommend.drama_id, recommend.drama_title, cover, recommend.chapter_id, "",
            recommend.chapters, recommend.chapter_index, recommend.play_url, null, null, 0L
        )
    }

    /** A recommendation for the popup, or null when none arrives within the timeout. */
    @JvmStatic
    suspend fun fetchWithTimeout(): DramaInfoItem? = withTimeoutOrNull(FETCH_TIMEOUT_MS) {
        try {
            coroutineScope { RecommendFetchLambda().invoke(this) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog2.log("ExitPopup", "recommend failed: $e")
            null
        }
    }

    /** Shows the exit popup for item; leaving from it runs onDismiss. */
    @JvmStatic
    fun showPlayDialog(item: DetailItemForPlay, activity: Activity, onDismiss: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) {
            onDismiss()
            return
        }
        val params = mapOf("id" to item.drama_id, "name" to item.drama_title)
        val data = ExitPopupData(item, activity.getString(R.string.exit_popup_message), params, onDismiss)
        PopupDialog(activity, data).show(activity)
    }
}
