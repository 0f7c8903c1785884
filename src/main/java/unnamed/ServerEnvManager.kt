package unnamed

import android.util.Log
import com.tencent.mmkv.MMKV
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The backend the app talks to. The app knows two servers and keeps the current one under
 * SP_KEY_BASE_URL; a failed visitor login moves on to the next. The system property
 * "happylook.base_url" (e.g. http://localhost:8080/) overrides both, so runs on this machine use
 * the local backend while the hosts written in the code stay as they are.
 */
object ServerEnvManager {
    const val BASE_URL_PROPERTY = "happylook.base_url"
    private const val KEY_BASE_URL = "SP_KEY_BASE_URL"
    private val servers = listOf("https://api.app.example/", "https://api.video-platform.example/")

    @JvmStatic
    fun getBaseUrl(): String {
        val override = System.getProperty(BASE_URL_PROPERTY)
        if (!override.isNullOrEmpty()) {
            return override
        }
        val stored = MMKV.defaultMMKV().getString(KEY_BASE_URL, "")
        return if (stored.isNullOrEmpty()) servers[0] else stored
    }

    /** Makes the server after the current one (wrapping round) the current one. */
    @JvmStatic
    fun switchToNext() {
        val current = servers.indexOf(MMKV.defaultMMKV().getString(KEY_BASE_URL, servers[0]))
        val next = servers[(current + 1) % servers.size]
        Log.i("ServerEnvManager", "switch server to $next")
        MMKV.defaultMMKV().putString(KEY_BASE_URL, next)
    }

    /** The same path and query on the current server. */
    @JvmStatic
    fun onCurrentServer(url: HttpUrl): HttpUrl {
        val base = getBaseUrl().toHttpUrl()
        if (url.scheme == base.scheme && url.host == base.host && url.port == base.port) {
            return url
        }
        return url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    }
}
