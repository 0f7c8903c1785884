/*
 * Handles only playback state 4, which it logs as STATE_ENDED. It logs the chapter id, rewinds the
 * player to 0, pauses it and emits 4 on PlayerController's shared playbackStateFlow.
 */
package unnamed

class PlaybackEndedHandler(
    private val playbackState: Int,
    private val playerHolder: PlayerController,
) {

    suspend fun run() {
        if (playbackState == 4) {
            AppLog2.log("FeedListMedia3ExoPlay", "onPlaybackStateChanged() called with: playbackState = STATE_ENDED mChapter_id:${ playerHolder.mediaItem?.chapter_id }")
            // If player is null, the seek and the pause are skipped but the emit still happens.
            playerHolder.player?.seekTo(0L)
            playerHolder.player?.pause()
            PlayerController.playbackStateFlow.emit(4)
        }
    }
}
