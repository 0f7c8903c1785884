package unnamed

import com.zenvovia.happy.look.DramaApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the server's hot search keywords for SearchManager.initLabels and resumes [result] with
 * them; a failed request (non-zero code) resumes it with null, which leaves only the local words.
 */
class RemoteLabelsTask(
    private val result: CancellableContinuation<List<String>?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
        val response = service.getHotKeywords()
        val data = response.data
        val labels = if (response.code == 0 && data != null) data.map { it.keyword } else null
        AppLaunchUtils.resumeIfActive(result, labels)
    }
}
