package unnamed

/** Start-up state of remote config and of the splash ad. */
object ConfigStore {
    /** Set once a remote config fetch has been attempted (successful or not). */
    @JvmField
    @Volatile
    var fetched = false

    /** Set once an ad for the splash has loaded; the splash waits for it (up to 6 s). */
    @JvmField
    @Volatile
    var adLoaded = false

    /** A remote config value, "" when the config has none (RemoteConfig). */
    @JvmStatic
    fun getString(key: String): String = RemoteConfig.getString(key)

    /** Pangle's app id, from the remote config; empty leaves Pangle off. */
    @JvmStatic
    fun getPangleAppId(context: android.content.Context): String = RemoteConfig.getString("pangle_app_id")
}
