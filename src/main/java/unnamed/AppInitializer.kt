package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * App initialization: finished once the user's session is ready (a valid, refreshed or new
 * visitor session), which the server calls made after start-up need.
 */
object AppInitializer {
    private val done = CompletableDeferred<Unit>()

    @JvmStatic
    fun markReady() {
        AppFlags.isReady = true
        done.complete(Unit)
    }

    /** Suspends until initialization has finished. */
    @JvmStatic
    suspend fun awaitInit() {
        done.await()
    }
}
