package unnamed

import android.appwidget.AppWidgetManager
import android.os.Build
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Work repeated each time MainActivity is started (kind 2): records whether the launcher can pin
 * the app's widgets, which the widget prompts of the dialog queue need.
 */
class LifecycleBlock(val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = DramaApplication.getApp() ?: return
        BaseWidgetProvider.initialized = Build.VERSION.SDK_INT >= 26 &&
            AppWidgetManager.getInstance(app).isRequestPinAppWidgetSupported
    }
}
