/*
 * Suspending job that calls the About activity's getAllRealWatchedCount.
 */
package unnamed

import com.zenvovia.happy.look.ui.activity.AboutActivity

class AboutWatchedCountJob(private val activity: AboutActivity) {
    suspend operator fun invoke() {
        activity.getAllRealWatchedCount()
    }
}
