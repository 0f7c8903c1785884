/*
 * Emits a position, duration and step progress event to the player controller.
 */
package unnamed

class ProgressEmitter(private val positionMs: Long, private val durationMs: Long, private val stepMs: Long) {
    suspend fun emitProgress() {
        PlayerController.progress.emit(ProgressEvent(positionMs, durationMs, stepMs))
    }
}
