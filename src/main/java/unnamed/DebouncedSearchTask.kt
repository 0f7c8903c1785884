/*
 * Debounces the activity's search flow by one second and hands each settled keyword to
 * SearchKeywordHandler, cancelling any earlier handler run still going.
 */
package unnamed

import com.zenvovia.happy.look.ui.search.SearchActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class DebouncedSearchTask(private val viewModel: SearchActivity) {
    suspend fun run() {
        viewModel.searchFlow
            .debounce(1000L)
            .collectLatest(SearchKeywordHandler(viewModel, null) as suspend (String) -> Unit)
    }
}
