package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * IO work started when an activity is created (ActivityCallbacks, mode 2): the app's one-time
 * setup (BaseUtils.setupAndGetTime), so it is done before a screen reads it.
 */
class AppIoTask(val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadOnIo()
    }
}
