package unnamed

/**
 * Restarts the Home search marquee whenever the app's search keyword changes (the first value
 * included), with the search labels it then offers.
 */
class KeywordStateCollector(private val fragment: HomeFragment2, private val binding: PlaybackCallback) :
    suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        marqueeStart(binding)
    }
}
