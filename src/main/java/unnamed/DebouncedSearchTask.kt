package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class DebouncedSearchTask(private val viewModel: TaskViewModel) {
    suspend fun run() {
        // A query is searched only after 1000 ms without a newer one. A newer query cancels the
        // search still running.
        viewModel.searchQuery
            .debounce(1000L)
            .collectLatest(SearchQueryCollector(viewModel))
    }
}
