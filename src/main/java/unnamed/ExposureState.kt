package unnamed

import android.view.View
import androidx.core.view.doOnLayout
import com.zenvovia.happy.look.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reports the Home feed's exposure in the main screen: once rootView has been laid out, the
 * event "home_feed_show" goes out. kind tells the caller's use (0: the Home feed).
 */
class ExposureState(val kind: Int) {
    var scope: CoroutineScope? = null
    var activity: MainActivity? = null
    var binding: HomeBinding? = null
    var rootView: View? = null

    suspend fun start() {
        val view = rootView ?: return
        suspendCancellableCoroutine { continuation ->
            view.doOnLayout { continuation.resume(Unit) }
        }
        Analytics.getInstance().logEvent("home_feed_show")
    }
}
