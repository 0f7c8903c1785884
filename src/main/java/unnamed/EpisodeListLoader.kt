/*
 * Loads a drama's episodes through the view model and runs an update block on the main dispatcher.
 * It then replaces the activity's episode list and refreshes its table.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpisodeListLoader(private val activity: DramaDetailActivityForB) {

    suspend fun load() {
        val episodeList = activity.mViewModel.loadEpisodes(activity.dramaInfoItem.chapters, activity.dramaInfoItem.drama_id)
        // The update object is itself the suspend block run on the main thread
        withContext(
            Dispatchers.Main,
            EpisodeListUpdate(activity, episodeList, null) as suspend CoroutineScope.() -> Any?
        )
        // Clearing before addAll replaces the list, so repeated loads do not duplicate episodes.
        activity.mEpisodeList.clear()
        activity.mEpisodeList.addAll(episodeList)
        activity.refreshTableData()
    }
}
