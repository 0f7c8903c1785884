/*
 * Runs the Shorts tab in a bare FragmentActivity against a local backend. Setup waits until the
 * feed loads and the shared PlayerController holds the first drama with its views bound. Tests
 * swipe the ViewPager and wait for the controller to switch dramas, then check the swipe counter
 * and the interstitial's revenue report, or toggle the collect button against the collect table.
 * The activity is destroyed and the backend stopped after each test.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.LocalBackend
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Shorts tab against the local backend: feed, swipes to the player, the swipe interstitial shown on the third swipe, collect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DramaApplication::class)
class ShortsTabTest {
    private lateinit var backend: LocalBackend
    private lateinit var fragment: ShortVideoFragment
    /**
     * The controller is kept, not just the activity, so tearDown can destroy it.
     */
    private lateinit var activity: org.robolectric.android.controller.ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        backend = LocalBackend.start(0)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = ShortVideoFragment()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // All three conditions must hold: tests read controller.views and compare drama ids
        // against the list.
        waitUntil { fragment.dramaList.isNotEmpty() && PlayerController.lazyInstance.value.mediaItem?.drama_id == fragment.dramaList[0].drama_id && PlayerController.lazyInstance.value.views != null }
    }

    @After
    fun tearDown() {
        activity.destroy()
        backend.stop()
    }

    /**
     * Polls for up to 10 s, idling the main looper by 50 ms and sleeping 20 ms so background work
     * advances. The final assertion fails the test on timeout.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun swipeTo(position: Int) {
        fragment.requireView().findViewById<com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage>(R.id.playPage)!!
            .viewPager.setCurrentItem(position, false)
        waitUntil { PlayerController.lazyInstance.value.mediaItem?.drama_id == fragment.dramaList[position].drama_id }
    }

    @Test
    fun feedPlaysEachSwipedDramaAndTheThirdSwipeAsksForTheInterstitial() {
        val controller = PlayerController.lazyInstance.value
        // The playing uri must equal the first item's play_url resolved through MediaCache, served
        // under the backend's base URL.
        assertEquals(5, fragment.dramaList.size)
        assertEquals(MediaCache.mediaUrl(fragment.dramaList[0].play_url),
            controller.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(controller.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(ServerEnvManager.getBaseUrl()))

        // After two swipes countOfSwipeNext is 2 and no swipe ad has shown, though the
        // interstitial for SwitchTarget's unit is already loaded.
        swipeTo(1)
        swipeTo(2)
        val ads = AdManager.getInstance(DramaApplication.getApp())
        // The app's start preloaded the swipe interstitial; the first two swipes show no ad.
        assertEquals("pid_int_global", SwitchTarget.getAdUnitId())
        assertTrue(ads.isReady(SwitchTarget.getAdUnitId()))
        assertTrue(ads.revenueReports.none { it.scenario == "shorts_swipe" })
        assertEquals(2, fragment.countOfSwipeNext)
        // The third swipe shows it; its close starts the swipe count again.
        swipeTo(3)
        waitUntil { ads.revenueReports.any { it.scenario == "shorts_swipe" } }
        assertEquals("admob", ads.revenueReports.last().provider)
        assertEquals(0, fragment.countOfSwipeNext)
    }

    @Test
    fun collectButtonAddsTheDramaToMyList() {
        val controller = PlayerController.lazyInstance.value
        val dramaId = controller.mediaItem!!.drama_id
        // The first click adds the playing drama to the collect table and the second removes it.
        // The playing item stays set throughout.
        controller.views!!.collectImg.performClick()
        val dao = AppDatabase.getInstance(fragment.requireContext()).collectDao()
        // queryAll suspends, so each poll runs it in runBlocking on the test thread.
        waitUntil { runBlocking { dao.queryAll() }.any { it.dramaId == dramaId } }

        controller.views!!.collectImg.performClick()
        waitUntil { runBlocking { dao.queryAll() }.none { it.dramaId == dramaId } }
        assertNotNull(controller.mediaItem)
    }
}
