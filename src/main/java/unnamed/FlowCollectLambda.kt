/*
 * Collects CollectManager.collectState with collectLatest, ignoring each value, until collection
 * ends or is cancelled.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

suspend fun collectStateLatest() {
    CollectManager.collectState.collectLatest {  }
}
