/*
 * Opens a reward task for the user. On first use it fetches the task list and caches the first
 * entry on the shared holder. It opens the task's URL with a VIEW intent and, when the task has an
 * id, records it and launches StarMobiTaskCoroutine.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.launch

suspend fun showStarMobiAd(hostActivity: Activity, sharedHolder: FreeTimeObserver) {
	Log.d("jdoe", "showStarMobiAd")
	val holder: FreeTimeObserver = sharedHolder
	val activity: Activity = hostActivity
	// Fetch the reward task once and cache it on the holder
	if (holder.reward == null) {
		val body: SmReward = SmReward("sm")
		val serviceWrapper = EntryPointResolver.get(
			AppContextHolder.getContext(),
			ApiService::class.java
		) as MultiStateHolder
		val service: NetService = serviceWrapper.stateThird.get() as NetService
		val response = service.fetchStarMobiReward(body)
		val data = response.data
		if (data != null) {
			if ((if (response.code != 0) null else data) != null) {
				val list = data as List<*>
				// An empty list or a nonzero code leaves reward null, so the next call fetches
				// again.
				if (list.isNotEmpty()) {
					holder.reward = list[0] as TaskInfo
					val infoStr: String = "starMobiReward =" + holder.reward as TaskInfo
					Log.d("jdoe", infoStr)
				}
			}
		}
	}
	val starInfo: TaskInfo? = holder.reward as TaskInfo?
	if (starInfo != null) {
		if (starInfo.taskOpenUrl != null && !TextUtils.isEmpty(starInfo.taskOpenUrl)) {
			val openUrlLogStr: String = "starMobiReward taskOpenUrl =" + starInfo.taskOpenUrl
			Log.d("jdoe", openUrlLogStr)
			val taskUrl: String? = starInfo.taskOpenUrl
			var openIntentUri: Uri?
			try {
				// A malformed URL or a missing handler activity is swallowed, and the task id is
				// still recorded below.
				openIntentUri = Uri.parse(taskUrl)
				val openIntent: Intent = Intent("android.intent.action.VIEW", openIntentUri)
				activity.startActivity(openIntent)
			} catch (ignored: Exception) {
			}
			val taskId: String? = starInfo.taskId
			if (taskId != null) {
				// Resolving the lazy creates the view model on first use; the id and start time
				// are set before the task coroutine is launched in its scope.
				val starObserver: TaskViewModel = (holder.viewModel as Lazy<*>).value as TaskViewModel
				Log.d("jdoe", "starMobiRewardStart starMobiTaskId =" + taskId)
				starObserver.taskId = taskId
				starObserver.taskStartTime = System.currentTimeMillis()
				starObserver.viewModelScope.launch(block = StarMobiTaskCoroutine(starObserver, taskId))
			}
		}
	}
}
