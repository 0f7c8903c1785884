package unnamed

import com.zenvovia.happy.look.ui.activity.MainActivity

/**
 * The exit popup of the App_Exit_Dialog_0815 experiment: always suggests a drama the server
 * recommends; without one, the app exits (onDismiss).
 */
class PlayLauncher(private val activity: MainActivity, private val onDismiss: () -> Unit) {
    suspend fun run() {
        Analytics.getInstance().logEvent("exit_pop_up_ready_show", "show_dialog")
        val item = ExitPopupHelper.toPlayItem(ExitPopupHelper.fetchWithTimeout())
        if (item != null) {
            ExitPopupHelper.showPlayDialog(item, activity, onDismiss)
        } else {
            Analytics.getInstance().logEvent("exit_pop_up_not_show_for_recom")
            onDismiss()
        }
    }
}
