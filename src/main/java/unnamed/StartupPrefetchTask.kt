package unnamed

import kotlinx.coroutines.CoroutineScope

/** The application model's start-up work on IO: the one-time setup in BaseUtils. */
class StartupPrefetchTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadOnIo()
    }
}
