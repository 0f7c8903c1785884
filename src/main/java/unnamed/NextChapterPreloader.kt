/*
 * Does nothing when the activity has no chapter info. If the next chapter id is null or empty, it
 * only logs. Otherwise it runs loadNextChapter on the IO dispatcher and suspends the caller until
 * that returns.
 */
package unnamed

import android.text.TextUtils
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun preloadNextChapter(activity: DramaDetailActivityForB) {
    activity.chapterInfo?.let { mChapterInfo ->
        if (TextUtils.isEmpty(activity.nextChapterId)) {
            AppLog2.log("DramaDetailActivity", "preloadNextChapter() called mNextChapterId is empty")
        } else {
            // withContext keeps the caller suspended until the load finishes, so a caller on the
            // main thread is not blocked.
            withContext(Dispatchers.IO) {
                loadNextChapter(activity, mChapterInfo)
            }
        }
    }
}
