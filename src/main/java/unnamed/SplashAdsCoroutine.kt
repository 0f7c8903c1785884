/*
 * Shows the splash ads, then moves the activity on to its next step.
 */
package unnamed

import com.zenvovia.happy.look.ui.activity.SplashActivity

class SplashAdsCoroutine(
    private val activity: SplashActivity
) {
    suspend fun run() {
        activity.showAds()
        activity.next()
    }
}
