/*
 * Shows a loading flag around one view-model call: the flag is set, the current list size is read,
 * viewModel.historyCount(size) runs on the Default dispatcher, and the flag is cleared after that
 * call returns.
 */
package unnamed

import androidx.compose.runtime.State
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryLoadingCoroutine(
    val loadingState: LoadingState,
    val activity: DramaHistoryActivity,
    val listState: State<List<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.isLoading.value = true
        val viewModel = activity.mDramaHistoryViewModel
        // The size is read on the calling context, before the dispatcher switch.
        val size = listState.value.size
        withContext(Dispatchers.Default) {
            viewModel.historyCount(size)
        }
        loadingState.isLoading.value = false
    }
}
