package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the data the app model keeps once the session is ready: the stored coin record count. */
class LoadStartupDataTask(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            readCount(viewModel)
        } catch (e: Exception) {
            AppLog2.log("LaunchViewModel", "loadStartupData failed: $e")
        }
    }
}
