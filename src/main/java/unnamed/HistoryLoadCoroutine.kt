/*
 * Sets isLoading true, runs the view model's history load block on the default dispatcher, then
 * sets it false.
 */
package unnamed

import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HistoryLoadCoroutine(
    private val loadingState: LoadingState,
    private val activity: DramaHistoryActivity
) {
    suspend fun run(): Unit {
        loadingState.isLoading.value = true

        val viewModel = activity.mDramaHistoryViewModel
        // withContext suspends until the block finishes, so the reset below waits for the load.
        withContext(Dispatchers.Default, HistoryLoadBlock(viewModel))

        loadingState.isLoading.value = false
    }
}
