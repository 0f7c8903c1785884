/*
 * Collects the application model's error state for the life of the calling scope and passes each
 * value to a new DeepLinkHandler bound to the activity.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MainActivityCollector(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = AppHolder.getApplicationModel()
        // collectLatest cancels handling of a value still in progress when a newer one arrives.
        model.errorState.collectLatest { DeepLinkHandler(activity).handleState(it as DeepLinkState?) }
    }
}
