package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One load of the My List tab's current list (DramaListFragment.loadData). */
class LoadDataTask(
    private val fragment: DramaListFragment,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.load(fragment.hostActivity, refresh)
    }
}
