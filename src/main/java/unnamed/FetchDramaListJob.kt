package unnamed

import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.CancellableContinuation

class FetchDramaListJob(
    private val keyword: String,
    private val page: Int,
    private val pageSize: Int,
    private val continuation: CancellableContinuation<List<Any>>
) {
    suspend fun run() {
        val netService = EntryPointResolver.get(AppContextHolder.getContext(), ApiService::class.java).netService()
        val result = netService.fetchDramaList(keyword, page, pageSize)
        val data = result.data
        // Code 0 with null data, or a nonzero code, resumes with an empty list, so
        // callers see a failure as no results.
        if (data != null && result.code == 0) {
            AppLaunchUtils.resumeIfActive(continuation, data as List<Any>)
        }
        if (data == null || result.code != 0) {
            AppLaunchUtils.resumeIfActive(continuation, ArrayList<Any>())
        }
    }
}
