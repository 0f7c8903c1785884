/*
 * Emits one ProgressEvent with all three values zero into PlayerController.progress, suspending if
 * emit waits.
 */
package unnamed

suspend fun emitProgressEvent() {
    PlayerController.progress.emit(ProgressEvent(0L, 0L, 0L))
}
