package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.zenvovia.happy.look.ui.widget.WidgetHis
import com.zenvovia.happy.look.ui.widget.WidgetMyList
import com.zenvovia.happy.look.ui.widget.WidgetPopular

/** The app's home-screen widgets by name, and pinning one to the launcher. */
object WidgetUtils {
    const val HISTORY = "history"
    const val MY_LIST = "mylist"
    const val POPULAR = "popular"

    /** The provider of the named widget ("history", "mylist" or "popular"), null for other names. */
    @JvmStatic
    fun provider(context: Context, widgetName: String): ComponentName? = when (widgetName) {
        HISTORY -> ComponentName(context, WidgetHis::class.java)
        MY_LIST -> ComponentName(context, WidgetMyList::class.java)
        POPULAR -> ComponentName(context, WidgetPopular::class.java)
        else -> null
    }

    /**
     * Asks the launcher to pin the named widget; the launcher then asks the user where to put it.
     * False when the launcher cannot pin widgets (before Android 8, or not supported) or the name
     * is unknown.
     */
    @JvmStatic
    fun requestPinWidget(context: Context, widgetName: String): Boolean {
        val provider = provider(context, widgetName) ?: return false
        if (Build.VERSION.SDK_INT < 26) return false
        val manager = AppWidgetManager.getInstance(context)
        if (!manager.isRequestPinAppWidgetSupported) return false
        return manager.requestPinAppWidget(provider, null, null)
    }
}
