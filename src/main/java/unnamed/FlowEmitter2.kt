/*
 * Emits one deep-link state into the holder's error state flow.
 */
package unnamed

class FlowEmitter2(private val holder: LaunchViewModel, private val event: DeepLinkState) {
    suspend fun emitEvent() {
        holder.errorState.emit(event)
    }
}
