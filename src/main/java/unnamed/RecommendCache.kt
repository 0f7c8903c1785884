package unnamed

import com.zenvovia.happy.look.DramaApplication
import androidx.lifecycle.ViewModel
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The detail page's data: the drama's episode list and the top-N dramas the back-recommend
 * dialog and "coming soon" offer, with the time that list was last fetched.
 */
class RecommendCache : ViewModel() {
    val topNList: ArrayList<TopNResponse?> = ArrayList()

    /** When topNList was last filled, in epoch milliseconds; 0 before the first fetch. */
    @Volatile
    var lastFetchTime: Long = 0L

    suspend fun fetchRecommendDramaList() {
        RecommendTopNFetcher(this).getRecommendTopN()
    }

    /**
     * The drama's episodes, in episode order: the first chapter's info (asked for with an empty
     * chapter id), then each next_chapter_id in turn, at most [chapters] of them (when the count is
     * not known, 0, until the last one). A failed request ends the list there (an empty list makes
     * the page show its error view).
     */
    suspend fun loadEpisodes(chapters: Int, dramaId: String): List<DramaEpisodeInfoForB> =
        withContext(Dispatchers.IO) {
            val episodes = ArrayList<DramaEpisodeInfoForB>()
            try {
                val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
                var chapterId = ""
                val limit = if (chapters > 0) chapters else MAX_EPISODES
                while (episodes.size < limit) {
                    val resp = service.getChapterInfo(dramaId, chapterId, 1)
                    val info = resp.data?.takeIf { resp.code == 0 } ?: break
                    episodes.add(
                        DramaEpisodeInfoForB(
                            info.drama_id.ifEmpty { dramaId },
                            info.chapter_id,
                            info.chapter_index,
                            info.chapter_name,
                            info.first_frame,
                            info.is_free
                        )
                    )
                    chapterId = info.next_chapter_id
                    if (chapterId.isEmpty()) break
                }
            } catch (e: Exception) {
                AppLog2.log("DramaDetailActivity", "loadEpisodes failed: " + e.message)
            }
            episodes
        }

    private companion object {
        /** Episodes read at most when the drama's count is not known. */
        const val MAX_EPISODES = 500
    }
}
