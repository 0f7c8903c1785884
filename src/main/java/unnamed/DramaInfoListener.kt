package unnamed

/** Shows or hides the drama info over the player while the seek bar is dragged. */
interface DramaInfoListener {
    fun showDramaInfoAfterSeek()

    fun hideDramaInfo()
}
