/*
 * Builds and serves search label suggestions. initLabels resets the local labels from a string
 * array, waits for remote labels, and fills allLabels with both in random order. randomExcluding
 * mixes the local labels with the cached remote ones. It depends on initLabels having run first;
 * before that, both sources are empty.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.Serializable
import java.util.ArrayList

object SearchManager {
    val scope = CoroutineScope(Dispatchers.Main + Job())
    val labels = ArrayList<String>()
    val allLabels = ArrayList<String>()
    var cachedLabels: List<String>? = null

    // Loads the local labels, then the remote ones, and returns all of them shuffled
    suspend fun initLabels(): Serializable {
        val mAllLabels = SearchManager.allLabels
        labels.clear()
        val res = DramaApplication.getApp().resources.getStringArray(R.array.search_label_array)
        labels.addAll(res.toList())
        AppLog2.log("SearchManager", "initialize: $labels")
        mAllLabels.clear()
        mAllLabels.addAll(labels)
        // Suspends until RemoteLabelsTask resumes the continuation. A null result adds no labels
        // and leaves cachedLabels null.
        val tran = suspendCancellableCoroutine<List<String>?> { continuation ->
            scope.launch(block = RemoteLabelsTask(continuation, null))
        }
        cachedLabels = tran
        if (tran != null) {
            mAllLabels.addAll(tran)
        }
        mAllLabels.shuffle()
        // The shared allLabels list itself is returned, so later changes by either side are
        // visible to the other.
        return mAllLabels
    }

    /**
     * The parameter shadows the field, which is why the local list is read as this.labels.
     */
    fun randomExcluding(labels: ArrayList<String>): List<String> {
        val localres = this.labels.filter { !labels.contains(it) }
        val remoteres = cachedLabels?.filter { !labels.contains(it) } ?: emptyList()
        // Picks one local label and up to three remote ones, none of which appear in the excluded
        // list.
        val picked = localres.shuffled().take(1) + remoteres.shuffled().take(3)
        if (picked.size < 4) {
            // Fill up to four labels with local ones not picked yet
            val rest = localres.filter { !picked.contains(it) }
            // For example, with only one remote label available, two are picked and two more
            // unpicked local labels are added. Fewer than four are returned if local labels run
            // out.
            return (picked + rest.shuffled().take(4 - picked.size)).shuffled()
        }
        return picked.shuffled()
    }
}
