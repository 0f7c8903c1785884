/*
 * Runs the settings screen's actions as a no-argument callback, where the kind fixed at
 * construction picks one branch on each invoke. Kind 0 requests an interstitial tagged "setting".
 * Kinds 1 to 3 open the about, language and widget screens. Any other value, including negatives,
 * launches a logout-and-restart coroutine in the activity's lifecycle scope.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.AboutActivity
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.language.LanguageActivity
import com.zenvovia.happy.look.ui.widget.WidgetActivity
import kotlinx.coroutines.launch

/** Actions of the settings screen; [kind] selects which one runs. */
class SettingActionHandler(
    val activity: SettingActivity,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = activity
                val listener = MultiTaskHandler(activity, 22)
                val adManager = AdManager.getInstance(activity)
                var adTagUrl: String? = null
                try {
                    // If the ad unit lookup throws, the exception is swallowed and the id stays
                    // null, and the interstitial is still requested with that null id.
                    adTagUrl = adManager.getAdUnitId("interstitial")
                } catch (unused: Exception) {
                }
                ServiceLocator.showInterstitial(activity, adTagUrl, "setting", listener)
            }
            1 -> {
                val activity = activity
                activity.startActivity(Intent(activity, AboutActivity::class.java))
            }
            2 -> {
                val activity = activity
                val intent = Intent(activity, LanguageActivity::class.java)
                // The extra is added before startActivity, because extras put on the intent after
                // launch never reach the started screen.
                intent.putExtra("can_back", true)
                activity.startActivity(intent)
            }
            3 -> {
                val activity = activity
                activity.startActivity(Intent(activity, WidgetActivity::class.java))
            }
            else -> {
                val activity = activity
                activity.lifecycleScope.launch(block = LogoutAndRestartCoroutine(activity))
            }
        }
    }
}
