package unnamed

import android.util.Log

/** The app's debug log. */
object AppLog2 {
    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(tag ?: "AppLog", msg ?: "null")
    }
}
