package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The continue-watching thumbnail, added to parentGroup: the latest drama watched, tapped to go
 * on with it (ClickHandler case 2). The first time it is bound it shrinks into its corner
 * (ThumbnailRunnable; shown is then set).
 */
class HistoryThumbHolder(@JvmField val parentGroup: ViewGroup) {
    @JvmField
    val binding: HistoryThumbBinding = HistoryThumbBinding.inflate(LayoutInflater.from(parentGroup.context), parentGroup, true)

    @JvmField
    var shown = false

    /** Shows entity (DispatchLambda case 6); null hides the thumbnail. */
    fun bind(entity: HistoryEntity?) {
        DispatchLambda(6, null, this).invoke(entity)
    }

    companion object {
        /**
         * Keeps the thumbnail on parent up to date: each time the activity is resumed the latest
         * history is read. The thumbnail is added once there is history to show.
         */
        @JvmStatic
        fun attach(activity: FragmentActivity, parent: ViewGroup) {
            var holder: HistoryThumbHolder? = null
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val latest = withContext(Dispatchers.IO) {
                        AppDatabase.getInstance(activity).dramaDao().getLatestOne()
                    }
                    if (latest != null || holder != null) {
                        val current = holder ?: HistoryThumbHolder(parent).also { holder = it }
                        current.bind(latest)
                    }
                }
            }
        }
    }
}
