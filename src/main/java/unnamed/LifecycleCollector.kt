package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zenvovia.happy.look.ui.base.BaseActivity

class LifecycleCollector(private val activity: BaseActivity, private val collector: AdEventHandler) {
    suspend fun collect() {
        // Collection restarts on each resume and stops when paused (PollingFlowLambda collects
        // the attribution polling flow of the handler while the media source is unknown).
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, PollingFlowLambda(collector))
    }
}
