/*
 * Picks one drama for the exit popup and shows it, trying three sources in order: the newest
 * collected entry, then the latest watch history, then a recommendation fetched with a timeout.
 * The first source that returns a row decides the outcome. If that row converts to a play item,
 * the dialog is shown and given onDismiss. Otherwise onDismiss runs directly and no later source
 * is tried.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import android.app.Activity
import com.zenvovia.happy.look.database.AppDatabase

internal class ExitPopupCoroutine(
    private val activity: Activity,
    private val onDismiss: () -> Unit
) {
    suspend fun run() {
        Analytics.getInstance().logEvent("exit_pop_up_ready_show", "show_dialog")

        // Priority 1: Most recently collected drama
        val collect = AppDatabase.Companion
            .getInstance(DramaApplication.getApp())
            .collectDao()
            .getTop1()
        if (collect != null) {
            val collectPlayItem = ExitPopupHelper.toPlayItem(collect)
            if (collectPlayItem != null) {
                ExitPopupHelper.showPlayDialog(collectPlayItem, activity, onDismiss)
                return
            }
            // A collected row that cannot be converted ends the search here, even when history has
            // a usable entry.
            onDismiss.invoke()
            return
        }

        // Priority 2: Most recently watched history
        val history = AppDatabase.Companion
            .getInstance(DramaApplication.getApp())
            .dramaDao()
            .getLatestOne()
        if (history != null) {
            val historyPlayItem = ExitPopupHelper.toPlayItem(history)
            if (historyPlayItem != null) {
                ExitPopupHelper.showPlayDialog(historyPlayItem, activity, onDismiss)
                return
            }
            onDismiss.invoke()
            return
        }

        // Priority 3: Recommended content
        val timeoutResult = ExitPopupHelper.fetchWithTimeout()
        val recommendedPlayItem = ExitPopupHelper.toPlayItem(timeoutResult)
        if (recommendedPlayItem != null) {
            ExitPopupHelper.showPlayDialog(recommendedPlayItem, activity, onDismiss)
        } else {
            // This event is logged only on the last fallback, when the recommendation gives
            // nothing to show either.
            Analytics.getInstance().logEvent("exit_pop_up_not_show_for_recom")
            onDismiss.invoke()
        }
    }
}
