/*
 * Fetches the top-N recommendations into the shared RecommendCache. The experiment variant picks
 * the call: any variant other than "related_gender" uses fetchTopN, and "related_gender" sends the
 * stored recommend drama IDs to fetchTopNByGender. Only a response with code 0 is used. Its list
 * replaces the cache and stamps lastFetchTime, and resetExclude equal to 1 runs ExcludeResetBlock
 * on the default dispatcher.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.util.Log
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.HttpResponse
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponseWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendTopNFetcher(
    private val cache: RecommendCache,
) {
    suspend fun getRecommendTopN() {
        var httpResponse: HttpResponse<TopNResponseWrap>? = null
        val newVersionKey = ExperimentConfig.getVariant(
            ShortsExperimentKeys.Recommend_related_gender_0609
        )
        if (newVersionKey != "related_gender") {
            httpResponse = EntryPointResolver.get(
                DramaApplication.getApp(),
                ApiService::class.java
            ).netService().fetchTopN()
        } else {
            // IDs 12 and 34 become "[12,34]"; an empty table gives "[]" through joinToString, and
            // a null result gives "[]" through the elvis.
            val list = AppDatabase.getInstance(DramaApplication.getApp()).getRecommendDao()
                .queryAll()
                ?.joinToString(",", prefix = "[", postfix = "]") { it.dramaId }
                ?: "[]"
            httpResponse = EntryPointResolver.get(
                DramaApplication.getApp(),
                ApiService::class.java
            ).netService().fetchTopNByGender(list)
        }
        // A missing response or any code other than 0 yields null data, which leaves the cache and
        // the exclude reset untouched.
        val data = httpResponse?.data?.takeIf {
            httpResponse.code == 0
        } as TopNResponseWrap?
        data?.let {

            // 更新缓存
            it.list?.let {
                // Clearing first replaces the list rather than merging; an empty list still
                // empties the cache and updates the fetch time.
                cache.topNList.clear()
                cache.topNList.addAll(it)
                cache.lastFetchTime = System.currentTimeMillis()
            }

            if (it.resetExclude == 1) {
                withContext(Dispatchers.Default) {
                    ExcludeResetBlock()
                }
            }

        }
        if (httpResponse?.code != 0) {
            Log.d("TAG", "getRecommendTopN: ")
        }
    }
}
