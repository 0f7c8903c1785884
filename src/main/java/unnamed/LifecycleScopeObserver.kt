package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LifecycleScopeObserver(
    val owner: HostScreen,
    val callback: FragmentListBinding
) : BufferWrapper, StartStopObserver {
    /**
     * Every start and stop launches a new coroutine. Stop does not cancel the one started on
     * start; all end only with the owner's lifecycleScope.
     */
    override fun onStart(source: ObserverSource) {
        owner.lifecycleScope.launch {
            collectOnStart(owner, callback)
        }
    }

    override fun onStop(source: ObserverSource) {
        owner.lifecycleScope.launch {
            collectOnStop(owner, callback)
        }
    }
}
