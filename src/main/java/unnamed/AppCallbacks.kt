package unnamed

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.utils.UserBehaviorManager
import com.zenvovia.happy.look.utils.onesignal.LocalPushManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the application registers at start-up: the locale and per-activity IO callbacks
 * (ActivityCallbacks 1 and 2), the foreground tracker (splash ad on return, app-open event), and
 * the application model, created up front so its start-up work begins with the process; the
 * remote config fetch, Adjust, the user-behaviour tags, and the local pushes scheduled when the
 * whole app goes to the background (LocalPushObserver 0 on the process lifecycle).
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
        ConfigFetcher().fetch()
        AdjustInitializer.init(app)
        ProcessLifecycleOwner.get().lifecycle.addObserver(LocalPushObserver(0))
        LocalPushManager.registerReceiver(app as DramaApplication)
        AppScope.scope.launch(Dispatchers.IO) { UserBehaviorManager.onAppStart() }
    }
}
