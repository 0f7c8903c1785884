/*
 * Runs BaseUtils.setupAndGetTime on the IO dispatcher and suspends the caller until it finishes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行初始化.
 */
internal suspend fun loadOnIo() {
    withContext(Dispatchers.IO) {
        BaseUtils.setupAndGetTime()
    }
}
