package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counts the episodes shown today: each episode whose first frame appears adds one to the
 * page's todayShow, which is stored for the day under "today_show".
 */
class TodayShowReceiver(private val activity: DramaDetailActivityForB) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.todayShow++
        saveDatedInt(activity.todayShow, "today_show")
    }
}
