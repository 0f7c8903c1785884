/*
 * Handles a tap on ads-free redemption: it logs the click, asks the reward manager on the
 * fragment's sign-in view model for a renewal value, then picks one of three toasts and page-view
 * events from that value's sign.
 */
package unnamed

import com.zenvovia.happy.look.R

class AdsFreeRedeemer(private val context: RewardFragment) {

    suspend fun redeem() {
        Analytics.getInstance().logEvent("rewards_adsfree_redeem_click")
        val remainingBalance = context.signInViewModel
            .rewardManager.calcRenewDuration(false)

        // Positive means success, zero shows the not-enough tip filled with 5000, and any negative
        // value shows the come-back-tomorrow toast.
        if (remainingBalance > 0) {
            ToastHelper.show(0, context.getString(R.string.redemption_success))
            Analytics.getInstance().logEvent("page_view", "rewards_adsFree_costsuccess_toast_show")
        } else if (remainingBalance == 0) {
            ToastHelper.show(0, context.getString(R.string.reward_record_auto_renew_not_enough_tip, "5000"))
            Analytics.getInstance().logEvent("page_view", "rewards_adsFree_costfail_toast_show")
        } else {
            ToastHelper.show(0, context.getString(R.string.task_back_tomorrom))
            Analytics.getInstance().logEvent("page_view", "rewards_adsFree_costfail_toast_show_tomorrow")
        }
    }

}
