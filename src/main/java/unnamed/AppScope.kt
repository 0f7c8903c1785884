package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/** A process-wide scope on the main thread, for work that outlives any screen. */
object AppScope {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** App-wide events (the EVENT_ codes below) that open screens react to. */
    @JvmField
    val events = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /** A reward for unlocking episodes was granted. */
    const val EVENT_UNLOCK_GRANTED = 1

    /** A drama was added to or removed from My List. */
    const val EVENT_COLLECT_CHANGED = 2
}
