package unnamed

/**
 * Runs timeProvider's action at most once per windowMs (measured with job): a call within the
 * window of the last run is dropped.
 */
class Debouncer(
    private val job: DebounceClock,
    private val windowMs: Long,
    private val timeProvider: () -> Any?
) {
    private var lastRun = -1L

    /** Runs the action unless it ran less than windowMs ago; true when it ran. */
    fun run(): Boolean {
        val now = job.now()
        if (lastRun >= 0 && now - lastRun < windowMs) return false
        lastRun = now
        timeProvider()
        return true
    }
}
