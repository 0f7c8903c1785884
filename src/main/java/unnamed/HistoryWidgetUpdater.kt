/*
 * Checks for cached records on the IO dispatcher and stops if there are none. Otherwise it waits
 * one second, shows the history widget popup, logs the show event and stores "his_widget_show" in
 * MMKV.
 */
package unnamed

import android.app.Activity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun updateHistoryWidget(activity: Activity) {
    val hasRecords =
        withContext(Dispatchers.IO) {
            hasCachedRecords(activity)
        }
    if (!hasRecords) return
    delay(1000L)
    val dialog = PopupDialog(activity, "history")
    dialog.callback = DispatchLambda(activity, "history")
    Analytics.getInstance().logEvent("widgets_toast_show", "history")
    dialog.show(activity)

    MMKV.defaultMMKV().putBoolean("his_widget_show", true)
}
