package unnamed

import com.zenvovia.happy.look.ui.search.SearchActivity

/** Runs the search screen's search again for what is typed, as a pause in typing does. */
class SearchKeywordUpdater {
    fun refresh(activity: SearchActivity) {
        activity.searchFlow.tryEmit(activity.buildSearchState())
    }
}
