package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedMainLaunch(private val task: Runnable) {
    suspend fun start() {
        // Poll until the flag is set, then hand the task over to the main thread
        while (!AppFlags.isReady) {
            // delay suspends, so the wait between 100 ms checks holds no thread.
            delay(100)
        }

        // A fresh scope means cancelling start()'s caller does not cancel the task.
        CoroutineScope(Dispatchers.Main).launch {
            MainLaunchAction(task).start()
        }
    }
}
