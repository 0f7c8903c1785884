/*
 * Runs once when the main thread's message queue goes idle. It applies the default player config
 * and, unless the activity is finishing, starts a LifecycleCollector in the activity's
 * lifecycleScope.
 */
package unnamed

import android.os.MessageQueue
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.launch

class MainActivityIdleHandler(val activity: MainActivity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        AppHolder.getApplicationModel().setDefaultPlayerConfig()

        // Skips collection when the activity is finishing, because its scope is about to be
        // cancelled.
        if (!activity.isFinishing) {
            val adEventHandler = AdEventHandler(4)

            activity.lifecycleScope.launch {
                LifecycleCollector(activity, adEventHandler).collect()
            }
        }
        // Returning false removes this handler after its first run.
        return false
    }
}
