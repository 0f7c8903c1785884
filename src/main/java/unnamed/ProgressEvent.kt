package unnamed

/** Where the Shorts player is: position and duration in ms, and the ms between two such events. */
data class ProgressEvent(val positionMs: Long, val durationMs: Long, val stepMs: Long)
