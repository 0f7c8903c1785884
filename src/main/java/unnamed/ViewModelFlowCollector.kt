package unnamed

import kotlinx.coroutines.flow.collectLatest

/** Collects the shared app events, handling only the latest one. */
internal suspend fun FeedPage.collectViewModelFlow() {
    // A newer event cancels the handler still running for the previous one.
    App2.events.collectLatest(ViewBridge(this, null))
}
