/*
 * Forwards the flag to the shared flagFlow, suspending as its emit does.
 */
package unnamed

internal suspend fun emit(flag: Boolean) {
    FlagEvents.flagFlow.emit(flag)
}
