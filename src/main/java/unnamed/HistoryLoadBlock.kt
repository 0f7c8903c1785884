package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the history page's list into its view model. */
class HistoryLoadBlock(private val viewModel: DramaHistoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadHistory()
    }
}
