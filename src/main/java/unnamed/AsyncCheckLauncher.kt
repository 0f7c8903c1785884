/*
 * Launches a rating-dialog coroutine in the activity's lifecycle scope and posts null to the
 * shared LiveData once that coroutine sets the result flag; repo must be set before runCheck is
 * called.
 */
package unnamed

import kotlin.jvm.internal.Ref

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AsyncCheckLauncher {
    @JvmField
    var repo: RatingSourceHolder? = null

    fun runCheck(activity: Activity): Boolean {
        val repoRef = repo!!
        val result = Ref.BooleanRef()

        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launch {
                (RateUsDialogCoroutine(activity, repoRef, result, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                if (result.element) {
                    liveData.setValue(null)
                }
            }
        }

        // Holds only what the launched block wrote before launch returned; for a non-AppCompat
        // activity nothing is launched and this is false.
        return result.element
    }

    companion object {
        @JvmField
        val liveData: MutableLiveData<Any?> = MutableLiveData()
    }
}
