/*
 * Waits one second, then shows a short toast with the remaining coin count and logs a page_view
 * analytics event that carries the same count as its duration.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.widget.Toast

import com.zenvovia.happy.look.R

import kotlinx.coroutines.delay

internal suspend fun showAutoRenewToast(remainingCoins: Int) {
    delay(1_000)
    val context = DramaApplication.getApp()
    ToastHelper.show(
        Toast.LENGTH_SHORT,
        context.getString(
            R.string.reward_record_auto_renew_tip,
            remainingCoins.toString()
        )
    )
    Analytics.getInstance().logEvent(
        "page_view", mapOf(
            "page_view" to "drama_play_autorenew_costsuccess_toast_show",
            "duration" to remainingCoins.toString()
        )
    )
}
