/*
 * Checks that running the Shorts fragment's debouncer preloads the first PRELOAD_BYTES of the next
 * drama's episode into MediaCache from a local HTTP server. A second run inside the window is
 * refused. The server answers every path with a 2 MiB body and logs each path requested, and the
 * base URL property points the app at it.
 */
package unnamed

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Next-chapter preload of the Shorts page: the drama after the current one, at most every 30 s. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DramaApplication::class)
class ShortsPreloadTest {
    /**
     * Port 0 lets the system pick a free port, read back when setting the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val requested = ArrayList<String>()

    @Before
    fun setUp() {
        server.createContext("/") { ex ->
            requested.add(ex.requestURI.path)
            val body = ByteArray(2 * 1024 * 1024)
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty(ServerEnvManager.BASE_URL_PROPERTY, "http://localhost:${server.address.port}/")
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun readyEpisodePreloadsTheNextDramaOncePerWindow() {
        val fragment = ShortVideoFragment()
        fragment.dramaList += listOf("a", "b", "c").map { DramaInfoItem(drama_id = it, play_url = "media/video/$it/1.mp4") }
        // With index 1 (drama b) current, the next drama is c, so only c's episode should be
        // fetched.
        fragment.currentIndex = 1
        val url = MediaCache.mediaUrl("media/video/c/1.mp4")

        fragment.debouncer.run()
        // Polls for up to 10 seconds, idling the main looper and sleeping so the download on other
        // threads can fill the cache.
        val end = System.currentTimeMillis() + 10_000
        while (MediaCache.cache.getCachedBytes(url, 0, PreloadChapterTask.PRELOAD_BYTES) < PreloadChapterTask.PRELOAD_BYTES &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(PreloadChapterTask.PRELOAD_BYTES, MediaCache.cache.getCachedBytes(url, 0, PreloadChapterTask.PRELOAD_BYTES))
        assertEquals(listOf("/media/video/c/1.mp4"), requested)

        // Index 0 would make b the next drama, yet run returns false because the 30 s window has
        // not passed.
        fragment.currentIndex = 0
        assertFalse(fragment.debouncer.run())
    }
}
