/*
 * Creates home-screen widgets through Robolectric's app widget manager and checks what each one
 * shows and links to. History and My List content comes from rows inserted into tables that start
 * empty in each test. Popular content comes from a local backend, with a watched drama moved to
 * the front. await idles the main looper until the widget's view passes a check. tap clicks a
 * view, confirms the view intent resolves only to the splash activity, and returns its link. The
 * last test covers the history-widget guide dialog shown on the main screen after a drama page
 * closes.
 */
package com.zenvovia.happy.look.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import com.zenvovia.happy.look.R
import backend.LocalBackend
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowDialog
import unnamed.ApiService
import unnamed.BaseUtils
import unnamed.CollectEntity
import unnamed.EntryPointResolver
import unnamed.HistoryEntity
import unnamed.PopupDialog
import unnamed.RemoteDefaults
import unnamed.WatchedChapter

/**
 * The home-screen widgets, updated as a launcher updates them: history and My List from the local
 * tables, popular from the server (the local backend) with the latest drama watched first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetTest.ProviderWideUpdates::class])
class WidgetTest {
    /** The providers update every instance through their ComponentName, as the launcher does. */
    @Implements(AppWidgetManager::class)
    class ProviderWideUpdates : ShadowAppWidgetManager() {
        @Implementation
        protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
            // Sends a provider-wide update to the id-array overload with every id of that
            // provider, so each widget instance records the views.
            updateAppWidget(getAppWidgetIds(provider), views)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun clear() = runBlocking { withContext(Dispatchers.IO) { db.clearAllTables() } }

    /**
     * history(2, 7, 2_000L) gives drama d2 at chapter d2_7, titled Drama 2, labelled EP.7 and
     * played at 2,000; the larger playedAt counts as newer.
     */
    private fun history(id: Int, episode: Int, playedAt: Long) =
        HistoryEntity("d$id", "d${id}_$episode", "Drama $id", "", "EP.$episode", 30, episode, 0L, 0L, playedAt, "", 0L)

    /**
     * Every entry sits at chapter _1, which the My List links then carry.
     */
    private fun collect(id: Int, playedAt: Long) =
        CollectEntity("d$id", "d${id}_1", "Drama $id", "", "", "", 30, 1, 0L, playedAt)

    /** The widget's view once ready says the update has been applied. */
    private fun await(widgetId: Int, ready: (View) -> Boolean): View {
        // At most 250 rounds of idling plus a 20 ms sleep, about five seconds. fail is a Java
        // method that Kotlin treats as returning normally, so the throw gives the function an exit
        // with no View to return.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            val view = widgets.getViewFor(widgetId)
            if (ready(view)) return view
            Thread.sleep(20)
        }
        fail("the widget was not updated")
        throw AssertionError()
    }

    /** Taps view and returns the link its intent opens, checking that the app's link entry takes it. */
    private fun tap(view: View): String {
        view.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The component is cleared so the intent resolves by its filters alone; exactly one
        // activity, the splash screen, must take the link.
        val entry = app.packageManager.queryIntentActivities(Intent(intent).setComponent(null), PackageManager.MATCH_ALL)
        assertEquals("com.zenvovia.happy.look.ui.activity.SplashActivity", entry.single().activityInfo.name)
        return intent.dataString!!
    }

    private val link = "launch://com.zenvovia.happy.look/Widget/"

    private fun View.at(id: Int): View = findViewById<View>(id)!!
    private fun View.text(id: Int): String = (at(id) as TextView).text.toString()
    private fun View.tiles(): ViewGroup = at(R.id.container_layout) as ViewGroup

    @Test
    fun historyWidgetShowsTheLatestDramaAndOpensItAtItsEpisode() = runBlocking {
        db.dramaDao().insert(history(1, 4, 1_000L))
        db.dramaDao().insert(history(2, 7, 2_000L))
        val id = widgets.createWidget(WidgetHis::class.java, R.layout.widget_his_layout)
        val view = await(id) { it.text(R.id.title_tv).isNotEmpty() }

        // Drama 2 is shown over Drama 1 because its playedAt of 2,000 is later than 1,000, and its
        // link carries the stored chapter d2_7.
        assertEquals("Drama 2", view.text(R.id.title_tv))
        assertEquals("Watched to EP 7", view.text(R.id.eposide_tv))
        assertEquals(View.GONE, view.at(R.id.empty_add_iv).visibility)
        assertEquals("${link}Detail?bookId=d2&chapterId=d2_7&from=history", tap(view.at(R.id.play_now)))
    }

    @Test
    fun historyWidgetWithNoHistoryShowsOnlyTheAddIconToTheMainScreen() {
        val id = widgets.createWidget(WidgetHis::class.java, R.layout.widget_his_layout)
        val view = await(id) { it.at(R.id.empty_add_iv).visibility == View.VISIBLE }

        for (content in listOf(R.id.cover_iv, R.id.title_tv, R.id.eposide_tv, R.id.play_now)) {
            assertEquals(View.GONE, view.at(content).visibility)
        }
        assertEquals("${link}Main?from=history", tap(view.at(R.id.empty_add_iv)))
    }

    @Test
    fun historyWidgetShowsADramaWatchedAfterAnUpdateWithNoHistory() = runBlocking {
        val id = widgets.createWidget(WidgetHis::class.java, R.layout.widget_his_layout)
        await(id) { it.at(R.id.empty_add_iv).visibility == View.VISIBLE }
        db.dramaDao().insert(history(1, 4, 1_000L))
        // onUpdate is called directly, as a launcher would, for the same widget that first showed
        // the empty state.
        WidgetHis().onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(id))
        val view = await(id) { it.at(R.id.empty_add_iv).visibility == View.GONE }
        for (content in listOf(R.id.cover_iv, R.id.title_tv, R.id.eposide_tv, R.id.play_now)) {
            assertEquals(View.VISIBLE, view.at(content).visibility)
        }
    }

    @Test
    fun myListWidgetHasATilePerDramaNewestFirstThenAnAddTileAndBlanks() = runBlocking {
        val empty = widgets.createWidget(WidgetMyList::class.java, R.layout.widget_mylist_layout)
        val emptyView = await(empty) { it.at(R.id.empty_add_iv).visibility == View.VISIBLE }
        // With nothing collected, the tile container holds no tiles and only the add icon shows.
        assertEquals(0, emptyView.tiles().childCount)
        assertEquals("${link}Main?from=mylist", tap(emptyView.at(R.id.empty_add_iv)))

        db.collectDao().insert(collect(1, 1_000L))
        db.collectDao().insert(collect(2, 2_000L))
        // A second widget is created after the inserts, so its first update already sees both
        // rows.
        val id = widgets.createWidget(WidgetMyList::class.java, R.layout.widget_mylist_layout)
        val tiles = await(id) { it.tiles().childCount > 0 }.tiles()

        // Two covers, the add tile, one blank: four tiles in all.
        assertEquals(4, tiles.childCount)
        // d2 was collected later (2,000), so it is the first tile, followed by d1 and then the add
        // tile.
        assertEquals("${link}Detail?bookId=d2&chapterId=d2_1&from=mylist", tap(tiles.getChildAt(0).at(R.id.image_view)))
        assertEquals("${link}Detail?bookId=d1&chapterId=d1_1&from=mylist", tap(tiles.getChildAt(1).at(R.id.image_view)))
        assertEquals("${link}Main?from=mylist", tap(tiles.getChildAt(2).at(R.id.image_view)))
    }
    @Test
    fun popularWidgetShowsTheServersDramasWithTheLatestWatchedOneFirst() = runBlocking {
        val backend = LocalBackend.start(0)
        try {
            val server = EntryPointResolver.get(app, ApiService::class.java).netService()
            BaseUtils.storePrimaryUser(server.login(NetService.ReqLogin(adjustId = "adid-widget")).data!!)
            // The test fetches the same popular list itself, to know the titles and the d1005
            // chapter to expect.
            val popular = server.fetchPopular().data!!.list!!.map { it!! }
            db.dramaDao().insert(history(1005, 2, 1_000L).copy(dramaId = "d1005"))
            val id = widgets.createWidget(WidgetPopular::class.java, R.layout.widget_popular_layout)
            val view = await(id) { it.tiles().childCount > 0 }
            val row1 = view.tiles()
            val row2 = view.at(R.id.container_layout_line_2) as ViewGroup

            // Five popular dramas, the watched one moved to the front: three, then two and a blank.
            assertEquals(listOf(3, 3), listOf(row1.childCount, row2.childCount))
            val d1005 = popular.first { it.dramaId == "d1005" }
            assertEquals(d1005.dramaTitle, row1.getChildAt(0).text(R.id.title_name))
            // popular[0] in the second tile shows that the server's order is kept behind the drama
            // moved to the front.
            assertEquals(popular[0].dramaTitle, row1.getChildAt(1).text(R.id.title_name))
            assertEquals("${link}Detail?bookId=d1005&chapterId=${d1005.chapterId}&from=popular", tap(row1.getChildAt(0).at(R.id.image_view)))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun popularWidgetWithNeitherServerNorHistoryShowsOnlyTheAddIcon() {
        // Wipes every key-value entry left by earlier tests, so no value stored before can fill
        // the widget.
        MMKV.defaultMMKV().clearAll()
        // The server's address answers nothing.
        val down = LocalBackend.start(0).also { it.stop() }
        System.setProperty(LocalBackend.BASE_URL_PROPERTY, down.baseUrl())
        val id = widgets.createWidget(WidgetPopular::class.java, R.layout.widget_popular_layout)
        val view = try {
            await(id) { it.at(R.id.empty_add_iv).visibility == View.VISIBLE }
        } finally {
            System.clearProperty(LocalBackend.BASE_URL_PROPERTY)
        }
        assertEquals(View.GONE, view.tiles().visibility)
        assertEquals(View.GONE, view.at(R.id.container_layout_line_2).visibility)
        assertEquals("${link}Main?from=popular", tap(view.at(R.id.empty_add_iv)))
    }

    @Test
    fun backFromADramaPageTheMainScreenOffersTheHistoryWidgetGuide() = runBlocking {
        // A desktop_widget remote value and a watched chapter row are set before any screen
        // starts.
        RemoteDefaults.set(mapOf("desktop_widget" to "Add"))
        db.watchedDao().insert(WatchedChapter("d1001", "d1001_1", true, true, 600_000L))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val item = DetailItemForPlay("d1001", "The Heiress Returns", "", "d1001_1", "", 3, 1)
        val page = Robolectric.buildActivity(DramaDetailActivityForB::class.java,
            Intent(app, DramaDetailActivityForB::class.java).putExtra("key_extra__drama_info_item", item)).setup()
        // The drama page is finished and taken through pause, stop and destroy, so only the main
        // screen remains.
        page.get().finish()
        page.pause().stop().destroy()
        // Up to 100 rounds of 100 ms of looper time while the latest dialog is not a PopupDialog;
        // once one appears, the remaining rounds do nothing.
        repeat(100) { if (ShadowDialog.getLatestDialog() !is PopupDialog) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        main.pause().stop().destroy()
        assertEquals("history", (ShadowDialog.getLatestDialog() as PopupDialog).data)
        assertTrue(MMKV.defaultMMKV().getBoolean("his_widget_show", false))
    }
}
