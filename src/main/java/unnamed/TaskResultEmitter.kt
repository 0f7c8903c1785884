/*
 * Turns a task request's result into user feedback and an event for the view model. Code 41 shows
 * a come-back-tomorrow toast; any other response, or no response at all, shows the current task's
 * error text. A non-null response is also logged to analytics and emitted with its own code and
 * message, while a null one emits the code -9999 with an empty message.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.HttpResponse
import kotlin.coroutines.cancellation.CancellationException

/** Shows the task error toast, logs the response code and emits the result to the view model. */
public class TaskResultEmitter(private val response: HttpResponse<*>?, private val viewModel: TaskViewModel) {
    /**
     * Any exception from the toast, analytics or emit is swallowed, so the caller never sees a
     * failure; cancellation is still passed on to the caller.
     */
    public suspend fun emit() {
        try {
            val responseValue: HttpResponse<*>? = this.response
            if (responseValue != null) {
                // Code 41 gets its own toast and skips the task-detail toast.
                if (responseValue.code == 41) {
                    ToastHelper.show(
                        0,
                        DramaApplication.getApp().getString(R.string
                            .task_back_tomorrom)
                    )
                } else {
                    // The first task whose id matches the view model's taskId is used; a null list
                    // or no match shows no toast.
                    val it: TaskInfo? = this.viewModel.tasks.value
                        ?.find { task -> task.taskId == viewModel.taskId }
                    if (it != null) {
                        val taskDesc: String? = it.taskDetail
                        if (taskDesc != null) {
                            ToastHelper.show(
                                0,
                                DramaApplication.getApp().getString(R.string.task_starmobi_error, taskDesc)
                            )
                        }
                    }
                }
                // This runs for every non-null response, code 41 included.
                val analytics: Analytics = Analytics.getInstance()
                analytics.logEvent(
                    "page_view", mapOf(
                        "page_view" to "starmobi_getfailed_toast_show",
                        "error_code" to responseValue.code.toString()
                    )
                )
                // A null message becomes an empty string, so the event always carries text.
                val flowEvent = FlowEvent(responseValue.code, responseValue.msg ?: "")
                this.viewModel.events.emit(flowEvent)
            } else {
                val taskInfo: TaskInfo? = this.viewModel.tasks.value
                    ?.find { task -> task.taskId == viewModel.taskId }
                if (taskInfo != null) {
                    val taskDesc: String? = taskInfo.taskDetail
                    if (taskDesc != null) {
                        ToastHelper.show(
                            0,
                            DramaApplication.getApp().getString(R.string.task_starmobi_error, taskDesc)
                        )
                    }
                }
                // -9999 marks a missing response; this path logs no analytics event.
                val flowEvent = FlowEvent(-9999, "")
                this.viewModel.events.emit(flowEvent)
            }
        } catch (e: CancellationException) {
            // This catch must stay before the Exception catch, because CancellationException is an
            // Exception and would otherwise be swallowed, which would stop the coroutine's
            // cancellation.
            throw e
        } catch (e: Exception) {
            // any other failure while reporting is ignored
        }
    }

}
