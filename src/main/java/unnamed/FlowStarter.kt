/*
 * Emits true on the view model's triggerFlow, then launches RewardLaunchTask(owner).execute() in
 * the given scope without awaiting it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlowStarter(private val owner: RewardFragment) {
    private val viewModel: TaskViewModel
        get() = owner.rewardViewModel


    suspend fun start(coroutineScope: CoroutineScope) {
        viewModel.triggerFlow.emit(true)
        coroutineScope.launch {
            RewardLaunchTask(owner).execute()
        }
    }
}
