package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LifecycleScopeObserver(
    val owner: DramaListFragment,
    val callback: FragmentListBinding
) : DefaultLifecycleObserver {
    /**
     * Every resume and pause (the pager resumes only the tab in view) launches a new coroutine.
     * Pause does not cancel the one started on resume; all end only with the owner's
     * lifecycleScope.
     */
    override fun onResume(source: LifecycleOwner) {
        owner.lifecycleScope.launch {
            collectOnStart(owner, callback)
        }
    }

    override fun onPause(source: LifecycleOwner) {
        owner.lifecycleScope.launch {
            collectOnStop(owner, callback)
        }
    }
}
