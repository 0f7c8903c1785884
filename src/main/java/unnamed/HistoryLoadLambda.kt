/*
 * Reads the history activity's view model and runs HistoryLoadBlock on Dispatchers.Default,
 * suspending the caller until that block returns.
 */
package unnamed

import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryLoadLambda(
    private val activity: DramaHistoryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.mDramaHistoryViewModel
        withContext(Dispatchers.Default, HistoryLoadBlock(viewModel))
    }
}
