package unnamed

/**
 * Resets the shared playback position to zero.
 */
internal suspend fun zeroStateEmit() {
    // All three fields are zero, so collectors see no progress at all.
    PlayerViewModel.positionFlow.emit(PlaybackPosition(0L, 0L, 0L))
}
