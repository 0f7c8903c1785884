package unnamed

import com.zenvovia.happy.look.DramaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads page (from 1) of the Shorts feed and hands the list of dramas to callback, or null when
 * the server could not be reached or answered with an error.
 */
class ListLoadCoroutine(
    private val page: Int,
    private val fragment: ShortVideoFragment,
    private val callback: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = try {
            withContext(Dispatchers.IO) {
                val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
                val response = service.fetchDramaList("", page, PAGE_SIZE)
                if (response.code == 0) response.data else null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog2.log(fragment.TAG, "load page $page failed: $e")
            null
        }
        callback(list)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
