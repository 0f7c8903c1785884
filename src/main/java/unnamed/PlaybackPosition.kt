package unnamed

/** A player's position, buffered position and duration, all in milliseconds. */
data class PlaybackPosition(val position: Long, val bufferedPosition: Long, val duration: Long)
