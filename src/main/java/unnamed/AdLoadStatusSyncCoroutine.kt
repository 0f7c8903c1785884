package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

// Polls every 100 ms until the ad is loaded or 6 s have passed since startTime, then resumes with true.
internal suspend fun syncLoadStatus(startTime: Long, cont: Continuation<Boolean>) {
    // An already-loaded ad resumes at once, skipping the first 100 ms wait.
    if (ConfigStore.adLoaded) {
        AppLog2.log("AdHelper", "syncLoadStatus, set load status TRUE")
        cont.resume(true)
        return
    }

    val l = startTime
    delay(100)
    // Elapsed time counts from startTime, not from this call, so time spent before the call uses
    // up part of the 6 s.
    var tTime = System.currentTimeMillis() - l

    while (true) {
        // A timeout also resumes with true, so this path never delivers false.
        if (tTime >= 6000L || ConfigStore.adLoaded) {
            AppLog2.log("AdHelper", "syncLoadStatus, set load status TRUE")
            cont.resume(true)
            return
        } else {
            delay(100)
            tTime = System.currentTimeMillis() - l
        }
    }
}
