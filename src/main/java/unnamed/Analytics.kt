package unnamed

import android.os.Bundle
import android.util.Log
import com.bytedance.applog.AppLog
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvovia.happy.look.DramaApplication
import org.json.JSONObject

/**
 * The app's event logger. Events go to Firebase Analytics when Firebase is set up for this
 * build; otherwise (no project options, as offline or under Robolectric) they are only written
 * to the log.
 */
class Analytics private constructor() {

    /** An event without parameters. */
    fun logEvent(name: String) {
        send(name, Bundle())
    }

    /** An event with one value, sent as the parameter "type". */
    fun logEvent(name: String, value: String?) {
        val bundle = Bundle()
        if (value != null) {
            bundle.putString("type", value)
        }
        send(name, bundle)
    }

    /** An event with parameters; null keys and values are left out. */
    fun logEvent(name: String, params: Map<*, *>?) {
        val bundle = Bundle()
        params?.forEach { (key, value) ->
            if (key != null && value != null) {
                bundle.putString(key.toString(), value.toString())
            }
        }
        send(name, bundle)
    }

    /**
     * A key event of its own (an ad-revenue milestone's report_key): sent to Firebase like
     * logEvent(name) and to ByteDance AppLog.
     */
    fun reportEvent(name: String) {
        send(name, Bundle())
        AppLog.onEventV3(name, JSONObject())
    }

    private fun send(name: String, bundle: Bundle) {
        Log.d(TAG, "$name $bundle")
        val firebase = firebase() ?: return
        try {
            firebase.logEvent(name, bundle)
        } catch (e: Throwable) {
            Log.w(TAG, "logEvent $name failed", e)
        }
    }

    private fun firebase(): FirebaseAnalytics? {
        val app = DramaApplication.getApp() ?: return null
        return try {
            if (FirebaseApp.getApps(app).isEmpty()) null else FirebaseAnalytics.getInstance(app)
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        private const val TAG = "Analytics"
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
