package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The Rank tab's data: one RankPlace per ranking (tabs), as the server last sent them. */
class CollectViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var tabs: List<RankPlace> = emptyList()

    /** Fetches the rankings into tabs and tells callback whether any came. */
    suspend fun collect(callback: CollectResultCallback) {
        val service = EntryPointResolver.get(getApplication(), ApiService::class.java).netService()
        val response = service.fetchRankList()
        val places = response.data?.placeList
        if (response.code == 0 && places != null) {
            tabs = places
        }
        callback.onResult(tabs.isNotEmpty())
    }
}
