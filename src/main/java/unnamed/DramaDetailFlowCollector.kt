/*
 * Collects AppScope.events with collectLatest into a LatestDramaDetailAction for the activity, so
 * each new event cancels unfinished handling of the previous one.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.flow.collectLatest

class DramaDetailFlowCollector(private val activity: DramaDetailActivityForB) {
    suspend operator fun invoke() {
        AppScope.events.collectLatest(LatestDramaDetailAction(activity))
    }
}
