/*
 * Runs one deferred action chosen by an integer kind, casting the stored target to the type that
 * action needs. It builds a search result adapter, returns the target unchanged, possibly starts
 * next-chapter preloading for a short video fragment, or finishes a web activity for any other
 * kind.
 */
package unnamed

import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.WebActivity
import com.zenvovia.happy.look.ui.search.SearchActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class DeferredAction(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val self = target
        return when (kind) {
            0 -> {
                SearchActivity.Companion
                SearchResultAdapter(self as SearchActivity, (self as SearchActivity).lifecycleScope)
            }
            1 -> self
            // Kind 2 (Room SharedSQLiteStatement internals) is in lib/DeferredActionLibraryParts.kt, out
            // of the build.
            3 -> {
                val f = self as ShortVideoFragment
                // Preloading stays on when the remote value is empty
                val enabled = try {
                    val raw = RemoteConfig.getString("preload_next_chapter_enable")
                    val json = if (TextUtils.isEmpty(raw)) "{\"enable\":1}" else raw
                    JSONObject(json).optInt("enable") == 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!enabled) {
                    AppLog2.log(f.TAG, "PreloadNext closed")
                    return Unit
                }
                // getOrNull gives null when the current item is the last one, so nothing is
                // preloaded at the end of the list.
                val item = f.dramaList.getOrNull(f.currentIndex + 1) as DramaInfoItem?
                if (item != null) {
                    // The task object is itself the suspend block
                    f.lifecycleScope.launch(block = PreloadChapterTask(item) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            else -> {
                WebActivity.Companion
                (self as WebActivity).finish()
                Unit
            }
        }
    }
}
