/*
 * Checks that collecting keeps the server's list and the local rows in step, and how My List reads
 * them. setUp clears the database and the key-value store, starts a local backend and logs in, so
 * each test begins with no rows and a session; tearDown stops the backend. Tests compare the
 * server's first page, which comes back newest first, with the local rows sorted by id. They drive
 * the main activity's tabs and the player's collect button, and check the tab's view model for
 * both collected and history pages. waitUntil pumps the main looper while background work
 * finishes.
 */
package unnamed

import android.os.Looper
import backend.LocalBackend
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * My List through the app's own client (signed in as a visitor against the local backend): the
 * collect and uncollect of CollectManager keep the server's list and the local rows together, and
 * the tab's view model reads them back; the tab lists a drama collected on Shorts as it shows.
 */
@RunWith(RobolectricTestRunner::class)
class MyListCollectTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private lateinit var backend: LocalBackend
    private lateinit var server: NetService

    @Before
    fun setUp() = runBlocking {
        // The database is cleared off the main thread, inside runBlocking, so every test starts
        // with no rows.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        MMKV.defaultMMKV().clearAll()
        backend = LocalBackend.start(0)
        server = EntryPointResolver.get(app, ApiService::class.java).netService()
        // The !! fails setup at once if the login answers with no data.
        BaseUtils.storePrimaryUser(server.login(NetService.ReqLogin(adjustId = "adid-mylist")).data!!)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The chapter id is built as "<id>_<episode>": item("d1001", 3) gives "d1001_3" with
     * chapter_index 3, the index later read back from the local row.
     */
    private fun item(id: String, episode: Int) = PlayMediaItem(
        drama_id = id, drama_title = "Drama $id", chapter_id = "${id}_$episode", chapter_name = "EP.$episode",
        chapters = 20, chapter_index = episode,
    )

    /**
     * Reads only the first page, of up to 50 entries, in the server's own order; localRows sorts
     * by id instead, so its order does not depend on insertion.
     */
    private suspend fun serverList() = server.fetchCollectList(1, 50).data!!.map { it.drama_id }
    private suspend fun localRows() = db.collectDao().queryAll().map { it.dramaId }.sorted()

    @Test
    fun aDramaCollectedOnShortsIsListedAsSoonAsTheMyListTabIsTapped() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tabs = main.mBinding.tabs
        // Opens My List first so its fragment and view exist before the collect; the same instance
        // is held and checked after the tab is reopened.
        tabs[2].performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is DramaListFragment && it.view != null } }
        val myList = main.supportFragmentManager.fragments.filterIsInstance<DramaListFragment>().single()
        tabs[1].performClick()
        val player = PlayerController.lazyInstance.value
        // Waits until the player's collect button sits in this activity's window, so the click
        // below reaches the player shown on the main screen.
        waitUntil { player.views?.collectImg?.rootView == main.window.decorView }
        val dramaId = player.mediaItem!!.drama_id
        player.views!!.collectImg.performClick()
        // The click stores the row in the background, so the test polls until this drama is the
        // only local row.
        waitUntil { runBlocking { localRows() } == listOf(dramaId) }
        tabs[2].performClick()
        // The fragment kept from before must list the drama once its tab is tapped again.
        waitUntil { myList.adapter.items.map { (it as DramaInfoItem).drama_id } == listOf(dramaId) }
        controller.destroy()
    }

    /**
     * Fails with "timed out" after 10 s of real time; each round runs main-looper tasks due within
     * 50 ms of virtual time, then sleeps 20 ms so background threads can progress.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun collectAndUncollectChangeTheServersListAndTheLocalRowsTogether() = runBlocking {
        CollectManager.syncCollect(app, item("d1001", 3), true, null)
        CollectManager.syncCollect(app, item("d1002", 1), true, null)
        // The server puts the latest collect first (d1002 before d1001), while localRows is sorted
        // by id.
        assertEquals(listOf("d1002", "d1001"), serverList())
        assertEquals(listOf("d1001", "d1002"), localRows())
        // The collected item's chapter_index, 3, is stored in the local row.
        assertEquals(3, db.collectDao().queryAll().first { it.dramaId == "d1001" }.chapterIndex)

        CollectManager.syncCollect(app, item("d1001", 3), false, null)
        assertEquals(listOf("d1002"), serverList())
        assertEquals(listOf("d1002"), localRows())
    }

    @Test
    fun myListReadsTheServersListOnceAndTheLocalRowsAfterwards() = runBlocking {
        // Collected on another install: the first load stores the server's list locally.
        server.postCollect(NetService.CollectBean("d1003", 2, 0))
        // With the flag unset (read as true by default), the first load fetches the server's list
        // and stores it as local rows.
        assertEquals(listOf("d1003"), CollectManager.awaitOnIo()!!.map { it.dramaId })
        assertEquals(listOf("d1003"), localRows())
        // The flag is cleared just after the list is handed back, on the loading thread.
        val deadline = System.currentTimeMillis() + 2_000
        // Polls for up to 2 s, because the flag is written only after the result has been handed
        // back.
        while (MMKV.defaultMMKV().getBoolean("first_query_collect", true) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(false, MMKV.defaultMMKV().getBoolean("first_query_collect", true))

        // Later loads read the local rows: what the server has since gained does not show.
        server.postCollect(NetService.CollectBean("d1004", 1, 0))
        assertEquals(listOf("d1003"), CollectManager.awaitOnIo()!!.map { it.dramaId })

        // With the server down on the first load, the list is empty and the next load asks again.
        MMKV.defaultMMKV().putBoolean("first_query_collect", true)
        backend.stop()
        // The property is cleared in finally so that a failed assertion does not leave later code
        // pointing at the stopped backend.
        System.setProperty(LocalBackend.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            // A failed first load returns null rather than an empty list.
            assertEquals(null, CollectManager.awaitOnIo())
        } finally {
            System.clearProperty(LocalBackend.BASE_URL_PROPERTY)
        }
        assertEquals(true, MMKV.defaultMMKV().getBoolean("first_query_collect", true))
    }

    @Test
    fun myListTabModelListsTheLatestCollectedFirstAndTheHistoryWithItsCollectedMarks() = runBlocking {
        val model = ListFragmentViewModel()
        // With the flag false, load reads the local rows only, without asking the server.
        MMKV.defaultMMKV().putBoolean("first_query_collect", false)
        db.collectDao().insert(CollectEntity("d1001", "d1001_2", "One", "", "", "", 20, 2, 0L, 1_000L))
        db.collectDao().insert(CollectEntity("d1002", "d1002_9", "Two", "", "", "", 20, 9, 0L, 2_000L))
        model.load(app, true)
        val mine = model.pages.first()
        assertEquals("mylist", mine.statDesc)
        // The rows' last values are 1_000 for d1001 and 2_000 for d1002; d1002 coming first shows
        // the newer collect leads.
        assertEquals(listOf("d1002", "d1001"), mine.items.map { it.drama_id })
        assertTrue(mine.items.all { it.isCollect })
        // d1001 is at chapter index 2 of 20 chapters, so its progress is 2 / 20 = 0.1.
        assertEquals(0.1f, mine.items[1].watchedProgress)

        // History is ordered by the 5_000 and 6_000 values, so d1001 (6_000) comes before d1003
        // (5_000); only d1001 also has a collect row, so only it is marked collected.
        db.dramaDao().insert(HistoryEntity("d1003", "d1003_4", "Three", "", "EP.4", 20, 4, 0L, 0L, 5_000L, "", 0L))
        db.dramaDao().insert(HistoryEntity("d1001", "d1001_2", "One", "", "EP.2", 20, 2, 0L, 0L, 6_000L, "", 0L))
        model.mode = ListFragmentViewModel.MODE_HISTORY
        model.load(app, true)
        val history = model.pages.first()
        assertEquals("history", history.statDesc)
        assertEquals(listOf("d1001", "d1003"), history.items.map { it.drama_id })
        assertEquals(listOf(true, false), history.items.map { it.isCollect })
    }
}
