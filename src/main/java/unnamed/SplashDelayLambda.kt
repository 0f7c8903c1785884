/*
 * Waits two seconds, then checks the splash video. If it has not completed and a player exists but
 * is not playing, it logs splash_video_error and swaps the video view for the static cover. A null
 * player leaves both views unchanged.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashDelayLambda(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)

        if (!activity.videoCompleted) {
            val player = activity.player
            if (player != null && !player.isPlaying) {
                Analytics.getInstance().logEvent("splash_video_error")
                activity.mBinding.splashVideoView.setVisibility(View.GONE)
                activity.mBinding.splashCoverView.setVisibility(View.VISIBLE)
            }
        }
    }
}
