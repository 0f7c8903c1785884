package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Ties the Shorts page's collect button to My List for as long as the page's view lives: every
 * change of the collect table shows the playing drama's state (AppDbObserver).
 */
class DispatcherLifecycleOwner(
    private val fragment: ShortVideoFragment,
    private val binding: ShortVideoFragmentBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val observer = AppDbObserver(fragment.viewLifecycleOwner, ListResultHandler(binding, fragment, 6), null)
        @Suppress("UNCHECKED_CAST")
        (observer as suspend (CoroutineScope) -> Unit).invoke(scope)
    }
}
