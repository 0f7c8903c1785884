/*
 * Runs the Home tab against a LocalBackend under Robolectric. start() boots the backend,
 * initialises MMKV, empties the database, signs in through the app's injected service and attaches
 * HomeFragment2 to a bare FragmentActivity. Each check first calls waitUntil, which idles the main
 * looper until its condition holds or 10 s pass, and page<T>() uses it to wait for a sub-tab
 * fragment with a view. tearDown stops the backend and drops any data-file override.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.zenvovia.happy.look.ui.views.marqueeview.MarqueeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The Home tab (HomeFragment2 with its Home, Recommend and Rank sub-tabs) against the local
 * backend: the feed's sections, a tap opening the detail page, the settings icon, pull-to-refresh,
 * the sub-tabs, the search bar's words opening Search, and a server answer without sections.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private var backend: LocalBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
        System.clearProperty(LocalBackend.DATA_PROPERTY)
    }

    private fun start(): HomeFragment2 {
        backend = LocalBackend.start(0)
        MMKV.initialize(context)
        runBlocking {
            // The database outlives each test's application: no history row from another test.
            withContext(Dispatchers.IO) { AppDatabase.getInstance(context).clearAllTables() }
            val service = EntryPointResolver.get(context, ApiService::class.java).netService()
            BaseUtils.storePrimaryUser(service.login(NetService.ReqLogin(adjustId = "adid-home")).data!!)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home2 = HomeFragment2()
        // commitNow attaches the fragment synchronously, so its view exists when start returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home2).commitNow()
        return home2
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Failing here keeps a condition that never comes true from spinning forever.
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One more idle, so work queued by the step that met the condition has run too.
        ShadowLooper.idleMainLooper()
    }

    private inline fun <reified T> HomeFragment2.page(): T {
        waitUntil { childFragmentManager.fragments.any { it is T && it.view != null } }
        // single fails if more than one sub-tab fragment of that type exists.
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun feedShowsTheSectionsOpensADramaRefreshesAndSubTabsSwitch() {
        val home2 = start()
        val home = home2.page<HomeFragment>()
        // Seven rows and no history row, since start emptied the database.
        waitUntil { home.viewModel.loadState.value == 1 && home.listAdapter.itemCount == 7 }
        assertEquals(
            listOf("RECOMMEND", "TOP_SHORT", "TOP3", "HORIZONTAL_3", "HORIZONTAL_GRID_4", "HORIZONTAL_5", "HORIZONTAL_GRID_7"),
            home.viewModel.homeList.map { it.key },
        )

        // A tap on the first Top Shorts card opens its detail page.
        val feed = home.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Adapter position 1 is the TOP_SHORT row; its own inner list holds the cards.
        val topShorts = feed.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<RecyclerView>(R.id.row_list)
        topShorts.getChildAt(0).performClick()
        val opened = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals("DAILY", opened.getStringExtra("from"))
        assertEquals("d1003", opened.getParcelableExtra<DetailItemForPlay>("key_extra__drama_info_item")!!.drama_id)
        // The top bar's settings icon opens Settings.
        home2.requireView().requireViewById<View>(R.id.setting_button).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component!!.className)

        // Pull to refresh reloads: the drama watched meanwhile comes back as the history row.
        runBlocking {
            // A play time of 1 ms is enough, as start left this the only history row.
            AppDatabase.getInstance(context).dramaDao().insert(
                HistoryEntity("d1002", "d1002_2", "Midnight Alpha", "", "Episode 2", 6, 2, 10, 100, 1L, "", 0L),
            )
        }
        home.requireView().requireViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        // Waits for the count to go from 7 to 8 as well as for the load state, since the state may
        // still read 1 from the first load.
        waitUntil { home.listAdapter.itemCount == 8 && home.viewModel.loadState.value == 1 }
        assertEquals("HIS", home.viewModel.homeList[2].dramaType)

        // The Rank sub-tab, chosen on the indicator, lists each ranking.
        val rankTitle = home2.requireView().requireViewById<View>(R.id.tab_indicator).findViewsWithText("Rank")
        // The text search must find exactly one TextView titled Rank; tapping it moves the pager
        // to index 2.
        rankTitle.single().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, home2.requireView().requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
        val rank = home2.page<CollectViewModelHolder>()
        waitUntil { rank.rankAdapter.value.itemCount == 5 }
        assertEquals(listOf("Trending", "Most Saved", "Most Liked"), rank.titleAdapter.value.titles)
    }

    @Test
    fun theSearchBarShowsWordsOnAFreshStartAndATapOpensSearchWithOne() {
        val home2 = start()
        val marquee = home2.requireView().requireViewById<MarqueeView>(R.id.marquee_view)
        waitUntil { marquee.childCount > 0 }
        val word = marquee.currentView as TextView
        word.performClick()
        val opened = shadowOf(home2.requireActivity()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened.component!!.className)
        assertEquals(word.text.toString(), opened.getStringExtra(SearchActivity.EXTRA_KEYWORD))
        // Without this check, an empty word and an empty extra would still pass the compare above.
        assertTrue(word.text.isNotEmpty())
    }

    @Test
    fun anAnswerWithoutSectionsShowsTheErrorState() {
        val data = File.createTempFile("backend", ".json")
        // Empties the home_pages array and moves its old contents under an unused_pages key,
        // keeping the JSON valid.
        data.writeText(File("stubs/backend/backend-data.json").readText().replace("\"home_pages\": [", "\"home_pages\": [], \"unused_pages\": ["))
        // Points LocalBackend at the edited copy before start() runs; tearDown clears the property
        // so later tests get the stock data.
        System.setProperty(LocalBackend.DATA_PROPERTY, data.path)
        val home = start().page<HomeFragment>()
        waitUntil { home.viewModel.loadState.value == 1 }
        val view = home.requireView()
        // Loading is done and hidden, and the error view is shown in place of an empty feed.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.loading_view).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.error_view).visibility)
        assertEquals(0, home.listAdapter.itemCount)
    }
}

/**
 * Wraps the platform's list-filling findViewsWithText and keeps only the TextViews it found; the
 * one-argument signature keeps it apart from the member.
 */
private fun View.findViewsWithText(text: String): List<View> {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.filterIsInstance<TextView>()
}
