/*
 * Routes a one-argument callback from the detail screen to an action picked by the kind code given
 * at construction. Kind 4 opens the back-recommend dialog in the activity's lifecycle scope. Kind
 * 6, on success, requests the five-episode unlock and gives its UnlockListener two more instances
 * of this class, with kinds 8 and 9. Kind 8 handles the unlock result, and every other kind, 9
 * included, passes a Float progress to the activity.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.launch

class DetailActivityCallback(
    private val activity: DramaDetailActivityForB,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            4 -> {
                val item = p as DetailItemForPlay
                activity.lifecycleScope.launch { activity.backRecommendDialog(item) }
            }
            6 -> {
                val success = p as Boolean
                if (success) {
                    ServiceLocator.requestUnlock(
                        GlobalState.client,
                        "unlock_5_Episode",
                        UnlockListener(
                            DetailActivityCallback(activity, 8),
                            DetailActivityCallback(activity, 9),
                            0
                        )
                    )
                }
            }
            8 -> {
                val rewardGranted = p as Boolean
                val binding = activity.mBinding
                // The unlock layout is hidden whatever the result; only a granted reward logs the
                // event and sets unlockStatus to 3.
                binding.unlockLayout.setVisibility(View.GONE)

                if (rewardGranted) {
                    Analytics.getInstance().logEvent("reward_unlock_layout", "unlock_success")
                    GlobalState.unlockStatus = 3
                }
            }
            else -> {
                val progress = p as Float
                activity.updateProgress(progress)
            }
        }
    }
}
