/*
 * Adds the rank fragment, CollectViewModelHolder, to a bare activity after logging in against a
 * local backend, then waits until its rank list has items from the first ranking. It then swaps in
 * two fixed rankings on the view model and picks the second through the title strip's selection
 * callback, checking the shown items, the selected index and the title. The backend is a field, so
 * JUnit starts a new one for each test method, and tearDown stops it.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import backend.LocalBackend
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The Rank sub-tab shows the top 20 of the ranking picked on its title strip. */
@RunWith(RobolectricTestRunner::class)
class RankTabTest {
    private val backend = LocalBackend.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pickingARankingShowsItsTopTwenty() {
        val context = RuntimeEnvironment.getApplication()
        MMKV.initialize(context)
        runBlocking {
            val service = EntryPointResolver.get(context, ApiService::class.java).netService()
            BaseUtils.storePrimaryUser(service.login(NetService.ReqLogin(adjustId = "adid-rank")).data!!)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rank = CollectViewModelHolder()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, rank).commitNow()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s of real time for the first ranking to load, pumping the main looper
        // between checks; the first title is selected at that point.
        while (rank.rankAdapter.value.itemCount == 0) {
            assertTrue(System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(0, rank.titleAdapter.value.selectedIndex)

        // "Long" holds 25 items, r1 to r25, so the check below proves the list is cut to the first
        // 20; "Short" holds only 3.
        val long = (1..25).map { DramaInfoItem(drama_id = "r$it") }
        rank.viewModel.value.tabs = listOf(RankPlace("Short", long.take(3)), RankPlace("Long", long))
        // Invokes the selection callback directly, as a tap on the second title would, with index
        // 1 and its title.
        rank.titleAdapter.value.onTitleSelected!!.invoke(1, "Long")
        ShadowLooper.idleMainLooper()
        assertEquals((1..20).map { "r$it" }, rank.rankAdapter.value.items.map { it.drama_id })
        assertEquals(1, rank.titleAdapter.value.selectedIndex)
        assertEquals(1, rank.selectedTab)
        assertEquals("Long", rank.rankAdapter.value.title)
    }
}
