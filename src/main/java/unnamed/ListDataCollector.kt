package unnamed

import kotlinx.coroutines.CoroutineScope

/** Shows every list the My List tab's view model loads. */
class ListDataCollector(private val fragment: DramaListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pages.collect { page ->
            fragment.adapter.updateData(page.statDesc, page.items)
        }
    }
}
