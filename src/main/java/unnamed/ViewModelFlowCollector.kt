package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Runs the Shorts page's collection of the shared app events until the caller's scope ends. */
class ViewModelFlowCollector(private val page: ShortVideoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = page.collectViewModelFlow()
}

/** Collects the shared app events, handling only the latest one. */
internal suspend fun ShortVideoFragment.collectViewModelFlow() {
    // A newer event cancels the handler still running for the previous one.
    AppScope.events.collectLatest(ViewBridge(this))
}
