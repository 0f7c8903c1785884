package unnamed

import android.app.Activity
import kotlinx.coroutines.CancellableContinuation

/** A splash ad shown for activity; continuation is resumed with true (closed) or false (failed). */
class SplashShowRequest(
    @JvmField val activity: Activity,
    @JvmField val continuation: CancellableContinuation<Boolean>,
)
