package unnamed

/**
 * Receives the outcome of an unlock ad: the loading progress (0 to 1) while it loads, then
 * whether the reward was granted. A granted reward is also announced on AppScope.events, so a
 * detail page that was covered by the ad applies it. kind 0 is a rewarded video.
 */
class UnlockListener(
    private val onResult: (Boolean) -> Unit,
    private val onProgress: (Float) -> Unit,
    val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        onResult(granted)
        if (granted) {
            AppScope.events.tryEmit(AppScope.EVENT_UNLOCK_GRANTED)
        }
    }

    fun onProgress(progress: Float) {
        onProgress.invoke(progress)
    }
}
