package unnamed

import kotlinx.coroutines.CoroutineScope

/** After StarMobiAdShower opened a task: tells the server the task was started. */
class StarMobiTaskCoroutine(
    private val viewModel: TaskViewModel,
    private val taskId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reportTaskClick(taskId)
    }
}
