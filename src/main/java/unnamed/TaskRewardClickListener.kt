/*
 * Handles taps on reward task rows. A position outside the list is ignored. A task that is used up
 * shows a toast. Otherwise the task's link opens in a viewer, and the task id and start time are
 * stored on the reward view model before the click is reported.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.R
import kotlinx.coroutines.launch

class TaskRewardClickListener(private val host: RewardFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemListAdapter, view: View, position: Int) {
        val task = adapter.items.getOrNull(position) as TaskInfo? ?: return
        // Missing counts read as 0, so a task with neither count is treated as done (0 >= 0).
        if ((task.taskCompleteCount ?: 0) >= (task.taskCount ?: 0)) {
            ToastHelper.show(0, host.getString(R.string.task_back_tomorrom))
            return
        }
        // The event name uses the 1-based position: position 0 logs "rewards_starmobi_1_click".
        Analytics.getInstance().logEvent("rewards_starmobi_${position + 1}_click")
        // Type 2 tasks with configs rotate by completed count. For example, 5 completed with 3
        // configs picks index 2.
        val openUrl = when (task.taskType) {
            2 -> {
                val configs = task.starMobiTaskConfigList
                if (!configs.isNullOrEmpty()) {
                    (configs.getOrNull((task.taskCompleteCount ?: 0) % configs.size) ?: configs.firstOrNull())?.openUrl
                } else task.taskOpenUrl
            }
            else -> task.taskOpenUrl
        }
        if (!openUrl.isNullOrEmpty()) {
            // A failure to start the activity is swallowed, and the task is still recorded and
            // reported.
            try {
                host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(openUrl)))
            } catch (_: Exception) {}
            task.taskId?.let {
                // Remember which task was opened and when, then report it
                val viewModel = host.rewardViewModel
                viewModel.taskId = it
                viewModel.taskStartTime = System.currentTimeMillis()
                viewModel.viewModelScope.launch { viewModel.reportTaskClick(it) }
            }
        }
    }
}
