package unnamed

import kotlinx.coroutines.CoroutineScope

/** After an auto-renew bought minutes of ad-free time: the renew toast. The last argument is not used. */
class AutoRenewTask(
    private val minutes: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showAutoRenewToast(minutes)
    }
}
