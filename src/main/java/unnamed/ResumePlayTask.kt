package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * A used continue-watching prompt: the first tap (clicked still false) hides the prompt and opens
 * the drama at the episode it was left at; later taps do nothing.
 */
class ResumePlayTask(
    private val item: PlayMediaItem,
    private val clicked: Ref.BooleanRef,
    private val prompt: ResumePlayPrompt,
    private val view: ResumePlayView,
    @Suppress("UNUSED_PARAMETER") current: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (clicked.element) return
        clicked.element = true
        view.hide()
        val detail = DetailItemForPlay(
            drama_id = item.drama_id,
            drama_title = item.drama_title,
            drama_cover = item.drama_cover,
            chapter_id = item.chapter_id,
            chapter_name = item.chapter_name,
            chapters = item.chapters,
            chapter_index = item.chapter_index,
            play_url = item.play_url,
        )
        DramaDetailActivity.openDetailPage(prompt.activity, detail, "continue_watching")
    }
}
