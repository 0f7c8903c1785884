/*
 * Grants a check-in coin prize, either at once or only after a rewarded video ad. When
 * AppLaunchUtils.shouldShowKolEntry() is false, the prize is awarded without suspending. Otherwise
 * the coroutine suspends until the ad flow reports a Boolean. True awards the prize and false
 * shows a try-again toast. The callback gets true when the prize is awarded and false otherwise.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.widget.Toast

import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.reward.PrizeConfig

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun RewardFragment.checkinReward(coinAmount: Int, callback: (Boolean) -> Unit) {
    if (!AppLaunchUtils.shouldShowKolEntry()) {
        signInViewModel.rewardManager.awardPrize(
            _activity,
            PrizeConfig("checkin_prize", "coin", coinAmount)
        )
        callback(true)
        return
    }
    // Resumes with whether the reward video was watched.
    suspendCancellableCoroutine<Boolean> { continuation ->
        val currentActivity = _activity
        // Both the ad-show path and AdLoadTimer report through this one lambda, so whichever
        // branch runs resumes the coroutine.
        val onResult: (Boolean) -> Unit = { isSuccess -> continuation.resume(isSuccess) }
        // A failed unit-id lookup becomes null instead of throwing, and isAdReady then decides
        // with no id.
        val readyAdUnitId = try {
            AdManager.getInstance(DramaApplication.getApp()).getAdUnitId("reward")
        } catch (e: Exception) {
            null
        }
        if (!ServiceLocator.isAdReady(
                DramaApplication.getApp(),
                readyAdUnitId
            )
        ) {
            ServiceLocator.prepareRewardAd()
            val dialog = LoadingDialog(currentActivity)
            // The dialog is shown only for a live activity, but the timer starts either way.
            if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
                dialog.show()
            }
            val countDownTimer =
                AdLoadTimer(
                    dialog,
                    currentActivity,
                    onResult
                )
            countDownTimer.start()
        } else {
            val adUnitId = try {
                AdManager.getInstance(DramaApplication.getApp()).getAdUnitId("reward")
            } catch (e: Exception) {
                null
            }
            ServiceLocator.showRewardAd(
                adUnitId,
                "double_points_check",
                onResult
            )
        }
    }.let { result ->
        if (result) {
            signInViewModel.rewardManager.awardPrize(
                _activity,
                PrizeConfig("checkin_prize", "coin", coinAmount)
            )
            callback(true)
        } else {
            ToastHelper.show(
                Toast.LENGTH_SHORT,
                getString(R.string.the_reward_video_is_loading_please_try_again_later)
            )
            callback(false)
        }
    }
}
