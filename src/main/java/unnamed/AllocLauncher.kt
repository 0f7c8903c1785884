package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Gives the start-up dialog queue its next step while the Home feed shows: the step runs as
 * NextShowHolder.showJob, which HomeFragment2 cancels when it pauses.
 */
suspend fun CoroutineScope.allocLauncher() {
    NextShowHolder.showJob = coroutineContext[Job]
    NextShowHolder().load(this)
}
