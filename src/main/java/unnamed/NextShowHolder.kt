package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The "next show" step of MainActivity's start-up dialog queue. While the Home tab is showing,
 * load (run as showJob, cancelled when Home pauses) waits for the screen to settle and then asks
 * listener for the next dialog; dialogs that close (the new-drama recommendation) ask again.
 */
class NextShowHolder {

    /** Waits a moment on the Home tab, then hands "next_show" to the queue's listener. */
    suspend fun load(scope: CoroutineScope?): Any? {
        delay(SETTLE_MS)
        listener?.invoke("next_show")
        return Unit
    }

    companion object {
        private const val SETTLE_MS = 1000L

        /** Receives "next_show" / "drama_back"; MainActivity sets a DramaQueryLambda(17). */
        @JvmField
        @Volatile
        var listener: DramaQueryLambda? = null

        /** The running Home-tab session (see TabSessionCoroutine). */
        @JvmField
        @Volatile
        var showJob: Job? = null
    }
}
