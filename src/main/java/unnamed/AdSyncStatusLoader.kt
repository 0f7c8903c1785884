package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadAdSyncStatus() {
    AppLog2.log("AdHelper", "start syncLoadStatus...")
    val now = System.currentTimeMillis()
    // Suspends until syncLoadStatus resumes the continuation. If it never resumes, this never
    // returns, and resuming twice throws.
    AppFlags.adLoadStatus = suspendCoroutine {
        CoroutineScope(Dispatchers.Default).launch {
            syncLoadStatus(now, it)
        }
    }
}
