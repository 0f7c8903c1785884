package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

/** On the detail page B: a granted unlock reward unlocks the episodes it was asked for. */
class LatestDramaDetailAction(private val activity: DramaDetailActivityForB) : suspend (Int) -> Unit {
    override suspend fun invoke(event: Int) {
        if (event == AppScope.EVENT_UNLOCK_GRANTED) {
            activity.applyGrantedUnlock()
        }
    }
}
