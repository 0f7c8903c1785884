package unnamed

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvovia.happy.look.DramaApplication

/**
 * Remote config values. Firebase Remote Config answers when Firebase is set up for this build;
 * offline, or without a Firebase project, every key reads as unset ("" / false) and the callers
 * use their built-in defaults.
 */
object RemoteConfig {
    @JvmStatic
    fun getString(key: String): String {
        val config = remote() ?: return ""
        return try {
            config.getString(key)
        } catch (e: Throwable) {
            Log.w("RemoteConfig", "getString $key failed", e)
            ""
        }
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        val config = remote() ?: return false
        return try {
            config.getBoolean(key)
        } catch (e: Throwable) {
            false
        }
    }

    /** The Firebase instance, or null when no Firebase app is set up. */
    @JvmStatic
    fun remote(): FirebaseRemoteConfig? {
        val app = DramaApplication.getApp() ?: return null
        return try {
            if (FirebaseApp.getApps(app).isEmpty()) null else FirebaseRemoteConfig.getInstance()
        } catch (e: Throwable) {
            null
        }
    }
}
