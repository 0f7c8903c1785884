package unnamed

import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * Opens the drama a link points to (bookId, chapterId: the episode number) on the detail screen;
 * type is the link's DeepLinkType ordinal.
 */
class DeepLinkAction(
    private val state: DeepLinkState,
    private val type: Int,
    private val activity: MainActivity,
) {
    fun start() {
        val episode = state.chapterId.toIntOrNull() ?: 1
        val item = DetailItemForPlay(
            state.bookId, "", "", state.chapterId, "", 0, episode, "", null, null, 0L
        )
        DramaDetailActivity.Companion.start(activity, item, "deeplink")
    }
}
