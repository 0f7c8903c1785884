package unnamed

/**
 * Receives the outcome of an unlock ad: the loading progress (0 to 1) while it loads, then
 * whether the reward was granted. A granted reward sets GlobalState.unlockStatus to 3 and is
 * announced on AppScope.events, so a detail page that was covered by the ad applies it. kind 0 is
 * a rewarded video.
 */
class UnlockListener(
    private val onResult: (Boolean) -> Unit,
    private val onProgress: (Float) -> Unit,
    val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) GlobalState.unlockStatus = 3
        onResult(granted)
        if (granted) {
            AppScope.events.tryEmit(AppScope.EVENT_UNLOCK_GRANTED)
        }
    }

    fun onProgress(progress: Float) {
        onProgress.invoke(progress)
    }
}
