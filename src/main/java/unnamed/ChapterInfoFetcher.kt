package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import kotlinx.coroutines.CancellableContinuation

class ChapterInfoFetcher(private val dramaId: String, private val chapterId: String, private val dramaName: String, private val continuation: CancellableContinuation<DramaChapterInfo?>) {
    suspend fun fetch() {
        // The network service is provided by the application's dependency component
        val svc: NetService = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
        val resp = svc.getChapterInfo(dramaId, chapterId, 1)
        // Success needs both code 0 and non-null data.
        resp.data?.takeIf { resp.code == 0 }?.let {
            val chapterInfo = it
            val m = hashMapOf("name" to dramaName, "id" to dramaId, "chapter_id" to chapterId)
            Analytics.getInstance().logEvent("drama_show_success", m)
            AppLaunchUtils.resumeIfActive(continuation, chapterInfo)
        }
        // A nonzero code counts as failure and resumes with null, even when data came back; so
        // does code 0 without data.
        if (resp.code != 0 || resp.data == null) {
            Analytics.getInstance().logEvent("drama_show_failed", hashMapOf("name" to dramaName, "id" to dramaId, "chapter_id" to chapterId))
            AppLaunchUtils.resumeIfActive(continuation, null)
        }
    }
}
