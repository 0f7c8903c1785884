package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import kotlinx.coroutines.CancellableContinuation

class ChapterInfoFetcher(private val dramaId: String, private val chapterId: String, private val dramaName: String, private val continuation: CancellableContinuation<DramaChapterInfo?>) {
    suspend fun fetch() {
        // The network service is provided by the application's dependency component
        val svc: NetService = (ServiceLocator.getDefaultNetService(DramaApplication.getApp(), ApiService::class.java) as AppComponentImpl).netServiceProvider.get()
        val resp = svc.getChapterInfo(dramaId, chapterId, 1)
        // Success needs both code 0 and non-null data.
        resp.data?.takeIf { resp.code == 0 }?.let {
            val chapterInfo = it
            val m = hashMapOf("name" to dramaName, "id" to dramaId, "chapter_id" to chapterId)
            Analytics.getInstance().logEvent("drama_show_success", m)
            continuation.resumeIfActive(chapterInfo)
        }
        // A nonzero code counts as failure and resumes with null, even when data came back.
        if (resp.code != 0) {
            Analytics.getInstance().logEvent("drama_show_failed", hashMapOf("name" to dramaName, "id" to dramaId, "chapter_id" to chapterId))
            continuation.resumeIfActive(null)
        }
    }
}
