/*
 * Picks the next recommended drama from the activity view model's top-N list and plays it as a
 * coming-soon item. The first entry is used unless it is the drama already shown, in which case
 * the second is taken. An empty list, or a single entry that matches the current drama, leaves
 * nothing to play.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse

class ComingSoonPlayer(private val activity: DramaDetailActivityForB) {
    suspend fun start() {
        val bean = activity.mViewModel.topNList.takeIf { it.isNotEmpty() }?.let { topNList ->
            val first: TopNResponse? = topNList[0]
            // Skip the first entry when it is the drama already playing
            val nextBean: TopNResponse? = if (first?.dramaId != activity.dramaInfoItem.drama_id) {
                topNList[0]
            } else if (topNList.size > 1) {
                topNList[1]
            } else {
                null
            }
            nextBean?.let {
                // The image field falls back to dramaCover when firstFrame is empty.
                DetailItemForPlay(
                    it.dramaId,
                    it.dramaTitle,
                    it.firstFrame.takeIf { frame -> frame.isNotEmpty() }?: it.dramaCover,
                    it.chapterId,
                    "",
                    it.chapters,
                    it.chapterIndex,
                    null,
                    "coming_soon"
                )
            }
        }
        bean?.let {
            activity.playComingDrama(it, "coming_soon")
        }
    }
}
