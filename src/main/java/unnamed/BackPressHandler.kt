/*
 * Handles the system back press for three screens chosen by mode: 0 closes the history screen, 1
 * runs the main-screen exit flow, and any other value closes the settings screen. Each branch
 * casts the activity to its screen type, so a mode that does not match the activity throws
 * ClassCastException. On the main screen a press first returns the pager to page 0. On page 0 it
 * drops presses that come too close together, then picks an exit flow from two experiment
 * variants: PlayLauncher, ExitPopupCoroutine, or ExitPopupAction invoked directly.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch

class BackPressHandler(activity: BaseActivity, private val mode: Int) : OnBackPressedCallback(true) {
   private val activity: BaseActivity = activity;
   public override fun handleOnBackPressed() {
       when(mode) {
            0 -> {
                DramaHistoryActivity.close(activity as DramaHistoryActivity)
            }
            1 -> {
                val b = activity as MainActivity
                PopupDialog.DEFAULT_KIND
                val e: ViewPager2 = b.mBinding.viewPager;
                val exitAction: ExitPopupAction = ExitPopupAction(b, 2)
                // Any page other than the first is reset to page 0 without animation, and the
                // press is consumed. For example, a press on page 2 goes to page 0, and only a
                // later press starts the exit handling.
                if (e.currentItem != 0) {
                    e.setCurrentItem(0, false)
                    Analytics.getInstance().logEvent("exit_pop_up_ready_show", "go_current_index0")
                    return
                } else {
                    val time = AppLaunchUtils.defaultValue
                    // Ignore repeated back presses within one second
                    if (System.currentTimeMillis() - AppLaunchUtils.firstLaunchTime <= 1000L) {
                        return
                    }
                    // The timestamp is updated only after the check passes, so presses within 1000
                    // ms of the last accepted press are dropped. For example, after a press
                    // accepted at t=5000, a press at t=5800 is ignored and one at t=6100 is
                    // accepted.
                    AppLaunchUtils.firstLaunchTime = System.currentTimeMillis()
                    val e: String = ExperimentConfig.getVariant(ShortsExperimentKeys.App_Exit_Dialog_0815)
                    // The 0815 experiment takes priority: its "Add" variant launches PlayLauncher
                    // in the activity's lifecycleScope and skips the 0728 check.
                    if (e == "Add") {
                        activity.lifecycleScope.launch{
                            PlayLauncher(b as MainActivity, exitAction).run()
                        }
                        return
                    }
                    // An exception while reading the 0728 variant or starting the coroutine falls
                    // back to invoking the exit action directly.
                    try {
                        if (ExperimentConfig.getVariant(ShortsExperimentKeys.App_Exit_Dialog_0728) == "Add") {
                            activity.lifecycleScope.launch{
                                ExitPopupCoroutine(b as MainActivity, exitAction).run()
                            }
                        } else {
                            exitAction.invoke()
                        }
                    } catch (ex: Exception) {
                        exitAction.invoke()
                    }
                }
            }
            else -> {
                // This branch is reached for every mode other than 0 and 1.
                SettingActivity.close(activity as SettingActivity)
            }
       }
   }
}
