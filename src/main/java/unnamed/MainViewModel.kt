package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** MainActivity's view model: carries tab events (TabSelectEvent, TabReselectEvent) to the tab pages. */
class MainViewModel : ViewModel() {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = _events

    fun postEvent(event: Any) {
        _events.tryEmit(event)
        // The tab pages (the Shorts page) listen on the app-wide bus.
        AppEventBus.post(event)
    }
}
