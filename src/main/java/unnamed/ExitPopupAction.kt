package unnamed

import android.app.Activity

/** Leaving the app from MainActivity's back press (kind 2): the activity finishes. */
class ExitPopupAction(private val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
