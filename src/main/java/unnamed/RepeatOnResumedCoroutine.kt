package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs an OnResumedCollector each time the fragment reaches RESUMED; repeatOnLifecycle cancels it
 * when the fragment leaves that state and returns only once the fragment is destroyed.
 */
class RepeatOnResumedCoroutine(
    private val videoFragment: ShortVideoFragment,
    private val fragmentBinding: ShortVideoFragmentBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.RESUMED
        val block = OnResumedCollector(videoFragment, fragmentBinding)
        videoFragment.repeatOnLifecycle(state, block)
    }
}
