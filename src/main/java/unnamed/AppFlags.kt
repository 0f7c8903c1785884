package unnamed

/** Process-wide start-up flags. */
object AppFlags {
    /** Result of the splash's wait for an ad to load (true once loaded or timed out). */
    @JvmField
    @Volatile
    var adLoadStatus = false

    /** Set when app initialization has finished (see AppInitializer). */
    @JvmField
    @Volatile
    var isReady = false
}
