package unnamed

/** Told by a VideoSeekBar when the user drags it. */
interface SeekListener {
    /** The thumb moved to progress while being dragged. */
    fun onProgress(progress: Int)

    /** The user took hold of the thumb: playback stops following it. */
    fun onPlaybackStopped()

    /** The user let go: playback should move to the time the thumb shows. */
    fun onSeekRequested()
}
