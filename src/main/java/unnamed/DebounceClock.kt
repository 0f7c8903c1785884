package unnamed

import android.os.SystemClock

/** The time a Debouncer measures its window with: ms since boot, not counting deep sleep. */
open class DebounceClock {
    open fun now(): Long = SystemClock.uptimeMillis()
}
