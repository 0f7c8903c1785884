/*
 * Runs ServerTimeSync(0) on the IO dispatcher, suspending the caller until it returns.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ioTask() {
    withContext(Dispatchers.IO) {
        ServerTimeSync(0).run()
    }
}
