package unnamed

import android.app.Activity

/**
 * The episode unlock by a rewarded ad, shared between the detail page and the ad callbacks.
 */
object GlobalState {
    /** Whether the unlock ad was ready when the user last asked for it. */
    @JvmField
    var rewarded: Boolean = false

    /** The rewarded ad unit the unlock shows ("" or null: the app's default reward unit). */
    @JvmField
    var client: String? = null

    /** 0 idle, 1 an unlock ad was asked for, 3 its reward was granted (until the page applies it). */
    @JvmField
    var unlockStatus: Int = 0

    const val PLACEMENT = "unlock_5_Episode"

    /**
     * Loads the unlock ad (reporting the loading progress to [onProgress]) and shows it; [onResult]
     * hears whether the reward was granted.
     */
    @JvmStatic
    fun requestUnlock(activity: Activity, onResult: (Boolean) -> Unit, onProgress: (Float) -> Unit) {
        if (activity.isFinishing) return
        unlockStatus = 1
        ServiceLocator.requestUnlock(client, PLACEMENT, UnlockListener(onResult, onProgress, 0))
    }
}
