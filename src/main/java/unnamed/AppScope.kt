package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/** The application's own coroutine scope and its app-wide events. */
object AppScope {
    /** Lives as long as the process; one failing task does not cancel the others. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** App-wide events (the EVENT_ codes below). */
    @JvmField
    val events = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /** A reward for unlocking episodes was granted. */
    const val EVENT_UNLOCK_GRANTED = 1

    /** A drama was added to or removed from My List. */
    const val EVENT_COLLECT_CHANGED = 2
}
