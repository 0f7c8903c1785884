/*
 * Updates the daily record for the recommendation's current drama id on the IO dispatcher.
 */
package unnamed

import com.zenvovia.happy.look.utils.recommend.PopularRecommend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程按当前剧集 id 执行更新。
 */
internal suspend fun popularRecommend(recommend: PopularRecommend) {
    // The id is read on the caller's thread before the switch, so the IO block uses that value.
    val currentDramaId = recommend.dramaId
    withContext(Dispatchers.IO) {
        updateDailyRecord(currentDramaId)
    }
}
