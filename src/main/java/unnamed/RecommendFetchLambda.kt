/*
 * Fetches the recommend list (page 0, "continue") through the network service from the app's entry
 * point. It returns one item at random, or null when the data or list is missing or empty.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.RecommendListResponse
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

class RecommendFetchLambda : suspend (CoroutineScope) -> DramaInfoItem? {
    override suspend fun invoke(scope: CoroutineScope): DramaInfoItem? {
        val response = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService().fetchRecommend(0, "continue")

        val listData = response.data as RecommendListResponse?
        val list = listData?.list
        // The fallback 1 only applies to a null list, which already yields null. A list of 3 draws
        // an index from 0 to 2.
        val size = list?.size ?: 1

        return list?.takeIf { it.isNotEmpty() }?.let {
            it.getOrNull(Random.Default.nextInt(0, size))
        }
    }
}
