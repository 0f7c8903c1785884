package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.utils.recommend.PopularRecommend

/** Reads the popular dramas for the popular home-screen widget. */
object PopularListLoader {
    /** The server's popular list, most played first; null when the request fails (a failed request comes back with a code). */
    suspend fun load(): List<PopularRecommend>? {
        val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
        val response = service.fetchPopular()
        return if (response.code == 0) response.data?.list?.filterNotNull() else null
    }
}
