/*
 * Coroutine body that emits the single TaskEvent object into the given view model's uiEvents flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EmitCoroutine(
    private val viewModel: TaskViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = viewModel.uiEvents
        events.emit(TaskEvent)
    }
}
