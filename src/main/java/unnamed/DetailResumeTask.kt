package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The back-recommend dialog's Play button (SwitchClickListener case 3): the first tap (clicked
 * still false) closes the dialog and plays [item] on the detail page it was opened from; later
 * taps do nothing.
 */
class DetailResumeTask(
    private val item: PlayMediaItem,
    private val clicked: Ref.BooleanRef,
    private val dialog: RecommendCarouselAdapter,
    @Suppress("UNUSED_PARAMETER") binding: RecommendDialogBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (clicked.element) return
        clicked.element = true
        val detail = DetailItemForPlay(
            drama_id = item.drama_id,
            drama_title = item.drama_title,
            drama_cover = item.drama_cover,
            chapter_id = item.chapter_id,
            chapter_name = item.chapter_name,
            chapters = item.chapters,
            chapter_index = item.chapter_index,
            play_url = item.play_url,
            chapter_desc = item.chapter_desc,
            preview_end_time = item.preview_end_time,
        )
        dialog.reportClick("play")
        dialog.dismiss(dialog.detailActivity)
        dialog.detailActivity.playComingDrama(detail, "back_recommend_dialog")
    }
}
