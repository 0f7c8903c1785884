package unnamed

import android.app.Application

/**
 * What the application registers at start-up: the locale and per-activity IO callbacks
 * (ActivityCallbacks 1 and 2), the foreground tracker (splash ad on return, app-open event), and
 * the application model, created up front so its start-up work begins with the process.
 */
object AppCallbacks {
    @JvmStatic
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(ActivityCallbacks(1))
        app.registerActivityLifecycleCallbacks(ActivityCallbacks(2))
        val tracker = AppForegroundTracker(app)
        AppForegroundTracker.instance = tracker
        app.registerActivityLifecycleCallbacks(tracker)
        AppHolder.getApplicationModel()
    }
}
