package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/** Cancels [job] when the observed lifecycle reaches `onDestroy`. */
class LifecycleJobCanceller(
    val lifecycle: Lifecycle,
    val job: Job,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling here stops the job from outliving its owner. Cancelling an already finished
        // job has no effect.
        job.cancel()
    }
}
