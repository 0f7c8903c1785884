package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** App-wide events on the Shorts page: a My List change made elsewhere shows on its collect button. */
class ViewBridge(private val page: ShortVideoFragment) : suspend (Int) -> Unit {

    override suspend fun invoke(event: Int) {
        if (event == AppScope.EVENT_COLLECT_CHANGED) {
            page.refreshCollectIcon()
        }
    }
}

/** Shows on the collect button whether the drama playing is in My List (ListResultHandler type 6). */
internal suspend fun ShortVideoFragment.refreshCollectIcon() {
    val root = view ?: return
    val context: Context = root.context
    val collected = withContext(Dispatchers.IO) { AppDatabase.getInstance(context).collectDao().queryAll() }
    // The view may have gone while the table was read.
    val current = view ?: return
    ListResultHandler(ShortVideoFragmentBinding.bind(current), this, 6).invoke(collected)
}
