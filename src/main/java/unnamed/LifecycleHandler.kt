package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel

/**
 * RewardManager's lifecycle hooks, by kind: 1 runs the FreeTimeObserver's clock check when the
 * owner starts; 3 cancels the RewardManager's scope when the owner is destroyed.
 */
class LifecycleHandler(private val target: Any, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> if (event == Lifecycle.Event.ON_START) (target as FreeTimeObserver).onStart()
            3 -> if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                (target as RewardManager).scope.cancel()
            }
        }
    }
}
