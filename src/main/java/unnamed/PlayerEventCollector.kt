package unnamed

/** controller's own events: when the last episode's cache is cleared (2004), progress shows 0. */
class PlayerEventCollector(private val controller: PlayerController) : suspend (Int) -> Unit {

    override suspend fun invoke(event: Int) {
        if (event == 2004) {
            emitProgressEvent()
        }
    }
}
