/*
 * Seeds the activity's todayShow from the today_show preference, then collects
 * PlayerViewModel.flow into a TodayShowReceiver for the same activity.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

class DramaDetailShowCollector(private val activity: DramaDetailActivityForB) {
    suspend operator fun invoke() {
        activity.todayShow = getIntPref("today_show")
        PlayerViewModel.flow.collect(TodayShowReceiver(activity))
    }
}
