package unnamed

import kotlinx.coroutines.flow.collectLatest

suspend fun collectStateLatest() {
    // Each new value cancels the previous block; suspends until the flow completes.
    TransformedFlow(CollectManager.collectState, 2).collectLatest {  }
}
