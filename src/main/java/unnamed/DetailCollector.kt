package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

/** On the detail page B: a My List change elsewhere refreshes the page's My List button. */
class DetailCollector(private val activity: DramaDetailActivityForB) : suspend (Int) -> Unit {
    override suspend fun invoke(event: Int) {
        if (event == AppScope.EVENT_COLLECT_CHANGED) {
            activity.refreshCollectState()
        }
    }
}
