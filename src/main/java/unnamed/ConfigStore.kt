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
}
