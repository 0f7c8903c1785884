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
     * The drama's episodes from the server, in episode order. A failed request gives an empty
     * list (the page then shows its error view).
     */
    suspend fun loadEpisodes(chapters: Int, dramaId: String): List<DramaEpisodeInfoForB> =
        withContext(Dispatchers.IO) {
            try {
                val resp = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java)
                    .netService().getChapterList(dramaId, 1, chapters)
                val list = resp.data?.takeIf { resp.code == 0 } ?: emptyList()
                list.sortedBy { it.chapter_index }
            } catch (e: Exception) {
                AppLog2.log("DramaDetailActivity", "loadEpisodes failed: " + e.message)
                emptyList()
            }
        }
}
