/*
 * Pushes the player's position, buffered position and duration to a shared progress flow twice a
 * second while the given scope is active.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayerProgressPoller(private val player: ExoPlayer) {
    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive) {
            // The wait comes before each emit, so the first update arrives after 500 ms.
            delay(500)
            RecommendPlayerManager.playbackProgressFlow.emit(PlaybackPosition(player.currentPosition, player.bufferedPosition, player.duration))
        }
    }
}
