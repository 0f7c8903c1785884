package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide UI events that any screen may post and the Shorts page listens to (for now the tab
 * events of the main screen: TabSelectEvent, TabReselectEvent).
 */
object AppEventBus {
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** Posts event without waiting; dropped only if 16 events are still undelivered. */
    @JvmStatic
    fun post(event: Any) {
        events.tryEmit(event)
    }
}
