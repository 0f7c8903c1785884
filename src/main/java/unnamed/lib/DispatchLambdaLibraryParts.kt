// Library-internal parts (OkHttp DiskLruCache) of the merged class DispatchLambda, moved aside: nothing in the app builds these kinds; kept out of the build.
// Kind 11 is here too: nothing builds it, and its host RewardFragment has no gift adapter (nor AdapterUtils exists).
package unnamed.lib

import java.io.IOException
import okhttp3.internal.cache.DiskLruCache
import android.view.View
import unnamed.*

class DispatchLambdaLibraryParts(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) {
    fun invoke(input: Any?): Any? = when (kind) {
        4  -> {
            val cache = target as DiskLruCache; val editor = argument as DiskLruCache.Editor
            DiskLruCache.Editor.a(cache, editor, input as IOException)
        }
        11 -> {
            val fragment = argument as RewardFragment
            val gifts = input as List<*>?
            val binding = target as CheckInBinding
            // A null list and an empty list both hide the gift list.
            if (!gifts.isNullOrEmpty()) {
                binding.giftList.visibility = View.VISIBLE
                val newItems = ArrayList(gifts)
                val adapter = fragment.giftAdapter
                // Identity check. Notification is skipped only when toArrayList returns the very
                // list the adapter already holds. Equal contents in a new list still refresh.
                if (newItems !== adapter.items) {
                    AdapterUtils.beforeDataChange(adapter)
                    adapter.items = newItems
                    adapter.notifyDataSetChanged()
                }
            } else {
                binding.giftList.visibility = View.GONE
            }
            Unit
        }
        else -> null
    }
}
