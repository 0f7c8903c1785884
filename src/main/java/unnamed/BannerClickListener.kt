/*
 * Handles a click on one of a RewardFragment's banners, branching on the index fixed at
 * construction. Index 0 runs a daily check-in that reads the last sign-in date and streak from the
 * default MMKV store, then launches CheckInRewardTask in the fragment's lifecycleScope. Index 1
 * opens RewardActivity tagged "reward_spinner". Any other index launches requestAdsFreeTask.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.reward.ServerOffsetTime
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class BannerClickListener(
    val host: RewardFragment,
    val bannerIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (bannerIndex) {
            0 -> {
                val today = currentDate()
                val lastSignInDate = MMKV.defaultMMKV().getString("lastSignInDate", null)
                // A repeat click on the same day returns here while check_in_free_get is enabled;
                // otherwise saveDatedInt(1, "check_in_free_get") runs first and the check-in
                // continues.
                if (today == lastSignInDate && isFlagEnabled("check_in_free_get")) return
                if (today == lastSignInDate) {
                    saveDatedInt(1, "check_in_free_get")
                }
                val streak = MMKV.defaultMMKV().getInt("signInStreak", 0).bonusAmount()
                // With RewardGate locked and ServerOffsetTime reporting a modified time, only a
                // failure event is logged and no reward task starts.
                if (!RewardGate.unlocked && ServerOffsetTime.timeModified) {
                    Analytics.getInstance().logEvent("page_view", "check_in_getfail_toast_show")
                } else {
                    host.lifecycleScope.launch {
                        CheckInRewardTask(host, streak).run()
                    }
                }
            }
            1 -> {
                val activity = host._activity
                val intent = Intent(activity, RewardActivity::class.java)
                intent.putExtra("from", "reward_spinner")
                activity.startActivity(intent)
                Analytics.getInstance().logEvent("rewards_spin_banner_click")
            }
            else -> {
                host.lifecycleScope.launch {
                    requestAdsFreeTask(host)
                }
            }
        }
    }
}
