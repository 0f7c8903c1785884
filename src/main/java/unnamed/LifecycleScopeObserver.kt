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
     * Every start and stop launches a new coroutine. Stop does not cancel the one started on
     * start; all end only with the owner's lifecycleScope.
     */
    override fun onStart(source: LifecycleOwner) {
        owner.lifecycleScope.launch {
            collectOnStart(owner, callback)
        }
    }

    override fun onStop(source: LifecycleOwner) {
        owner.lifecycleScope.launch {
            collectOnStop(owner, callback)
        }
    }
}
