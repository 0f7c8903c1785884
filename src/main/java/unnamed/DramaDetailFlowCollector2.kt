/*
 * Suspends while collecting PlayerViewModel.events into a DramaDetailCollector bound to the given
 * activity.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

class DramaDetailFlowCollector2(private val activity: DramaDetailActivityForB) {
    suspend fun run() {
        PlayerViewModel.events.collect(DramaDetailCollector(activity))
    }
}
