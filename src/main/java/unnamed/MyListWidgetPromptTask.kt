package unnamed

import android.app.Activity
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.database.AppDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The My List widget's guide, as updateHistoryWidget offers the history one: with dramas in My
 * List, after a second, the guide (PopupDialog kind 3, "mylist") shows; the time it showed is
 * kept as mylist_widget_show_time, which keeps it from showing again and the history guide from
 * showing the same day.
 */
class MyListWidgetPromptTask(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hasDramas = withContext(Dispatchers.IO) {
            AppDatabase.getInstance(activity).collectDao().queryAll().isNotEmpty()
        }
        if (!hasDramas) return
        delay(1000L)
        val dialog = PopupDialog(activity, "mylist")
        dialog.callback = DispatchLambda(activity, "mylist")
        Analytics.getInstance().logEvent("widgets_toast_show", "mylist")
        dialog.show(activity)
        MMKV.defaultMMKV().putLong("mylist_widget_show_time", System.currentTimeMillis())
    }
}
