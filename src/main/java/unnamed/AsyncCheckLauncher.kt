package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AsyncCheckLauncher {
    @JvmField
    var repo: RatingSourceHolder? = null

    fun runCheck(activity: Activity): Boolean {
        // repo must be set before runCheck is called, or this throws.
        val repoRef = repo!!
        val result = BoolRef()

        // Only an AppCompatActivity has a lifecycleScope, so other activities never launch the
        // check.
        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launch {
                val triggered = RateUsDialogCoroutine(activity, repoRef)
                result.value = triggered
                if (triggered) {
                    // A null value is posted only as a signal that the dialog was triggered.
                    liveData.setValue(null)
                }
            }
        }

        return result.value
    }

    companion object {
        @JvmField
        val liveData: MutableLiveData<Any?> = MutableLiveData()
    }
}
