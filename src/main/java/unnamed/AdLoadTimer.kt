package unnamed

import android.app.Activity
import android.os.CountDownTimer
import com.zenvovia.happy.look.DramaApplication

/**
 * Waits up to ten seconds for the reward video requested by checkinReward, checking twice a
 * second. Once it is ready the loading dialog closes and the video shows, reporting to onResult;
 * if it never gets ready, onResult gets false.
 */
class AdLoadTimer(
    private val dialog: LoadingDialog,
    private val activity: Activity,
    private val onResult: (Boolean) -> Unit,
) : CountDownTimer(WAIT_MILLIS, TICK_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        val adUnitId = adUnitId()
        if (ServiceLocator.isAdReady(DramaApplication.getApp(), adUnitId)) {
            cancel()
            dialog.dismiss()
            if (activity.isFinishing || activity.isDestroyed) {
                onResult(false)
            } else {
                ServiceLocator.showRewardAd(adUnitId, "double_points_check", onResult)
            }
        }
    }

    override fun onFinish() {
        dialog.dismiss()
        onResult(false)
    }

    private fun adUnitId(): String? = try {
        AdManager.getInstance(DramaApplication.getApp()).getAdUnitId("reward")
    } catch (e: Exception) {
        null
    }

    companion object {
        const val WAIT_MILLIS = 10_000L
        const val TICK_MILLIS = 500L
    }
}
