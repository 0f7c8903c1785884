package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo

/**
 * Preloads the chapter after [current]: its chapter info goes into the page's chapter cache, so
 * the next episode starts without waiting for the server. preLoadState runs 1 (loading), then 2
 * (ready) or 0 (failed); a page change meanwhile (state 3) drops the result.
 */
suspend fun loadNextChapter(activity: DramaDetailActivityForB, current: DramaChapterInfo) {
    val viewModel = activity.playerViewModel ?: return
    val nextId = activity.nextChapterId ?: return
    if (activity.chapterCache.containsKey(nextId)) {
        viewModel.preLoadState = 2
        return
    }
    viewModel.preLoadState = 1
    val next = activity.fetchChapterInfo(nextId)
    if (viewModel.preLoadState != 1) return
    if (next == null) {
        viewModel.preLoadState = 0
        return
    }
    activity.chapterCache[nextId] = next
    viewModel.preLoadState = 2
    AppLog2.log("DramaDetailActivity", "preloadNextChapter() done after ${current.chapter_id}: $nextId")
}
