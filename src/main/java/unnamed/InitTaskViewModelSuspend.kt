/*
 * Waits for app initialization to finish, then starts a task refresh on the task view model's own
 * scope and dispatcher, so the refresh is not awaited here.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitTaskViewModelSuspend(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppInitializer.awaitInit()
        val taskViewModel = activity.mTaskViewModel
        taskViewModel.viewModelScope.launch(taskViewModel.dispatcher) {
            taskViewModel.refreshTasks()
        }
    }
}
