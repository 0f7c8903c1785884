package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zenvovia.happy.look.ui.base.BaseActivity

class LifecycleCollector(private val activity: BaseActivity, private val collector: AdEventHandler) {
    suspend fun collect() {
        // Collection restarts on each resume and stops when paused; events are ignored.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collector.collectLatest { _, _ -> }
        }
    }
}
