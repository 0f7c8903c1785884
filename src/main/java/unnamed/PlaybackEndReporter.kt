package unnamed

import androidx.media3.common.Player

suspend fun reportPlaybackEnd(playbackState: Int, viewModel: PlayerViewModel) {
    // Only STATE_ENDED is handled. Any other state returns without logging, pausing or emitting.
    if (playbackState != Player.STATE_ENDED) return

    AppLog2.log("DetailMedia3ExoPlay","onPlaybackStateChanged() called with: playbackState = STATE_ENDED mChapter_id:${viewModel.currentMediaItem?.chapter_id}")

    viewModel.player?.pause()

    PlayerViewModel.playbackStateFlow.emit(Player.STATE_ENDED)

    // Tracking needs a current item. When it is null, the pause and emit above still happen.
    viewModel.currentMediaItem?.let { drama ->
        Analytics.getInstance().logEvent(
            "drama_play_over", mapOf(
                Pair("dramaName", drama.drama_title),
                Pair("dramaId", drama.drama_id),
                Pair("chapter_id", drama.chapter_id),
                Pair("from", drama.from))
        )
    }
}
