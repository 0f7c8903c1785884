package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.HttpResponse
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.reward.PrizeConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The Rewards tab's tasks: the StarMobi offer tasks from the server, the task the user opened
 * last (taskId, taskStartTime), and claiming a finished task for its coins.
 */
class TaskViewModel : ViewModel() {
    /** Where the task list is refreshed (InitTaskViewModelSuspend). */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val tasks = MutableLiveData<List<TaskInfo>>()

    /** The coins of the last claimed task; the tab plays the coin animation on each. */
    val claimedReward = MutableLiveData<Int?>()

    /** Each claim's outcome (TaskResultEmitter for the failures). */
    val events = MutableSharedFlow<FlowEvent>(extraBufferCapacity = 8)
    val uiEvents = MutableSharedFlow<TaskEvent>(extraBufferCapacity = 8)
    val triggerFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val signInState = MutableSharedFlow<ResultState>(extraBufferCapacity = 1)
    val rewardManager = RewardManager()

    /** The task opened or claimed last, and when it was opened. */
    var taskId: String? = null
    var taskStartTime = 0L

    init {
        // Each opening of the Rewards tab (FlowStarter) asks the server's check-in; the sign-in
        // dialog shows when its answer sets firstLaunch.
        viewModelScope.launch {
            triggerFlow.collect {
                val model = AppHolder.getApplicationModel()
                try {
                    model.fetchUserCheckIn()
                } catch (e: Exception) {
                    AppLog2.log(TAG, "fetchUserCheckIn failed: ${e.message}")
                }
                if (model.firstLaunch) signInState.emit(ResultState.SHOW)
            }
        }
    }

    suspend fun loadTasks() {
        refreshTasks()
    }

    suspend fun refreshTasks() {
        fetch(this)
    }

    fun claimTask(position: Int) {
        val task = tasks.value?.getOrNull(position) ?: return
        val id = task.taskId ?: return
        taskId = id
        viewModelScope.launch { claim(task, id) }
    }

    private suspend fun claim(task: TaskInfo, id: String) {
        val response = try {
            service().claimStarMobiTask(NetService.StarMobiTaskReq(id))
        } catch (e: Exception) {
            null
        }
        val result = response?.data
        if (response == null || response.code != 0 || result == null) {
            TaskResultEmitter(response, this).emit()
            return
        }
        val bonus = result.taskBonus ?: task.taskBonus ?: 0
        rewardManager.awardPrize(DramaApplication.getApp(), PrizeConfig(TASK_PRIZE, "coin", bonus))
        tasks.value = tasks.value?.map { if (it.taskId == id) it.copy(taskCompleteCount = result.taskCompleteCount) else it }
        claimedReward.value = bonus
        events.emit(FlowEvent(response.code, response.msg ?: ""))
    }

    /** Tells the server the user opened the task, so finishing its offer can be claimed. */
    suspend fun reportTaskClick(taskId: String) {
        try {
            service().reportStarMobiClick(NetService.StarMobiTaskReq(taskId))
        } catch (e: Exception) {
            AppLog2.log(TAG, "reportTaskClick $taskId failed: ${e.message}")
        }
    }

    /** Asks the server for today's check-in, then closes the sign-in dialog. */
    suspend fun loadSignInState() {
        try {
            service().checkInInfo()
        } catch (e: Exception) {
            AppLog2.log(TAG, "checkInInfo failed: ${e.message}")
        }
        signInState.emit(ResultState.DISMISS)
    }

    companion object {
        private const val TAG = "TaskViewModel"
        const val TASK_PRIZE = "starmobi_task"

        private fun service(): NetService =
            EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()

        /** Loads the StarMobi tasks into the view model's list; returns the server's answer. */
        @JvmStatic
        suspend fun fetch(viewModel: TaskViewModel): HttpResponse<List<TaskInfo>>? {
            val response = try {
                service().fetchStarMobiReward(SmReward("sm"))
            } catch (e: Exception) {
                AppLog2.log(TAG, "fetchStarMobiReward failed: ${e.message}")
                null
            }
            val list = if (response?.code == 0) response.data else null
            if (list != null) {
                viewModel.tasks.postValue(list)
            }
            return response
        }
    }
}
