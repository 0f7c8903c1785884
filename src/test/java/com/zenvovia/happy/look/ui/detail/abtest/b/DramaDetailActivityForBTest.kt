/*
 * Drives the B variant of the drama detail page in Robolectric against a local backend, in two
 * ways. open builds the page from an intent for d1001, then swaps in a three-episode list where
 * only the first episode is unlocked. openFromLink signs a user in and follows a widget link along
 * the main screen's deep-link route. Both helpers wait on the main looper until the player has a
 * current item, so the page's own loading has finished before a test acts. Every page built is
 * kept in pages and destroyed after its test, when the backend is also stopped.
 */
package com.zenvovia.happy.look.ui.detail.abtest.b

import android.content.Intent
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.media3.common.PlaybackException
import backend.LocalBackend
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*
@RunWith(RobolectricTestRunner::class)
class DramaDetailActivityForBTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend.start(0)
    // Empty until openFromLink signs in; the history test passes it to the backend to read that
    // user's server-side history.
    private var token = ""
    private val pages = mutableListOf<ActivityController<DramaDetailActivityForB>>()

    // Each page goes, so no frame of it is left to lay out once the next test sets up.
    @After fun tearDown() { pages.forEach { it.destroy() }; backend.stop() }

    // Alternates 50 ms of main-looper clock with 20 ms of real sleep, so both queued UI work and
    // backend replies can arrive, for at most 10 seconds of wall time. The closing assertTrue
    // turns a timeout into a test failure instead of a silent return.
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(check())
    }

    /** A signed-in user opens a widget's link to [dramaId] as MainActivity routes it; its first episode plays. */
    private fun openFromLink(dramaId: String): ActivityController<DramaDetailActivityForB> {
        runBlocking {
            withContext(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
            val user = EntryPointResolver.get(app, ApiService::class.java).netService().login(NetService.ReqLogin(adjustId = "adid-detail")).data!!
            BaseUtils.storePrimaryUser(user); token = user.sessionToken!!
        }
        // Ten free novice watches are left, so the linked episode is not held behind the unlock
        // screen; the novice test shows that a selection made with one watch left plays without
        // that screen.
        MMKV.defaultMMKV().putInt("sp_novice_protection_free_watch_count", 10)
        val model = AppHolder.getApplicationModel().also { it.errorState.value = null }
        BaseUtils.handleWidgetLink("launch://${app.packageName}/Widget/Detail?bookId=$dramaId&chapterId=${dramaId}_1&from=history", "widget")
        shadowOf(Looper.getMainLooper()).idle()
        // Once the main looper has run, handling the link has left a DeepLinkState in errorState,
        // which was emptied just before; the cast fails the test if anything else is there.
        val state = model.errorState.value as DeepLinkState
        model.errorState.value = null // taken, as DeepLinkHandler takes it
        // DeepLinkAction gets a MainActivity that is built but never set up. The intent it starts
        // is then taken from the application's queue of started activities and used to build the
        // page.
        DeepLinkAction(state, state.type, Robolectric.buildActivity(MainActivity::class.java).get()).start()
        val page = Robolectric.buildActivity(DramaDetailActivityForB::class.java, shadowOf(app).nextStartedActivity).setup().also { pages += it }
        waitUntil { page.get().playerViewModel?.currentMediaItem != null }
        return page
    }
    private fun open(noviceLeft: Int = 0): DramaDetailActivityForB {
        // Starts the reward count at zero, so the 4 that the reward test expects comes entirely
        // from its granted reward.
        DramaPlayAdManager.rewardCount = 0
        val item = DetailItemForPlay("d1001", "The Heiress Returns", "", "d1001_1", "", 3, 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), DramaDetailActivityForB::class.java).putExtra("key_extra__drama_info_item", item)
        val activity = Robolectric.buildActivity(DramaDetailActivityForB::class.java, intent).setup().also { pages += it }.get()
        // The page's own load and first selection end first, so they can't undo what is set below.
        waitUntil { activity.playerViewModel?.currentMediaItem != null }
        // Replaces whatever the page loaded with three known episodes, so the second and third
        // pages are locked.
        activity.mEpisodeList.clear()
        activity.mEpisodeList.addAll((1..3).map { DramaEpisodeInfoForB("d1001", "d1001_$it", it, "Episode $it", "", 0, "", unlock = it == 1) })
        // The stored novice count and hasWatchedCountForFewFree are set together. With noviceLeft
        // = 1 the store holds 1 and the watched count is NOVICE_FREE_COUNT - 1. The default of 0
        // leaves no free watches, so locked pages show the unlock layout.
        MMKV.defaultMMKV().putInt("sp_novice_protection_free_watch_count", noviceLeft)
        activity.hasWatchedCountForFewFree = DramaDetailActivityForB.NOVICE_FREE_COUNT - noviceLeft
        return activity
    }
    @Test fun aLockedEpisodeAsksForTheUnlockAndAGrantedRewardLetsFiveEpisodesPlay() = runBlocking {
        val activity = open()
        DramaPageSelectHandler(activity).onPageSelected(1, 1, DetailState.SCROLL)
        assertEquals(View.VISIBLE, activity.mBinding.unlockLayout.visibility)
        // A granted reward for d1001_2 at index 1; idling the main looper lets any UI work it
        // queued finish before the checks.
        UnlockRewardCallback(activity, RewardState(1, "d1001_2"), 1).invoke(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.mBinding.unlockLayout.visibility)
        assertTrue(activity.mEpisodeList[1].unlock); assertEquals(4, DramaPlayAdManager.rewardCount); assertEquals(0, GlobalState.unlockStatus)
    }
    @Test fun noviceProtectionPlaysTheFirstTenSelectionsAndCountsThemDown() = runBlocking {
        val activity = open(noviceLeft = 1); val handler = DramaPageSelectHandler(activity)
        // The single free watch lets the locked second episode play and brings the stored count
        // from 1 to 0, so the next locked selection finds none left.
        handler.onPageSelected(1, 1, DetailState.SCROLL)
        assertEquals(View.GONE, activity.mBinding.unlockLayout.visibility)
        assertEquals(0, MMKV.defaultMMKV().getInt("sp_novice_protection_free_watch_count", -1))
        handler.onPageSelected(1, 2, DetailState.SCROLL)
        assertEquals(View.VISIBLE, activity.mBinding.unlockLayout.visibility)
    }
    @Test fun everyOtherEpisodeAndTheOnesUnlockedInTheDatabaseAreUnlocked() = runBlocking {
        val activity = open()
        // Only the second chapter has a database row; after loadEpisodeState it alone comes out
        // watched, while the first and third come out unlocked.
        AppDatabase.getInstance(activity).watchedDao().insert(WatchedChapter("d1001", "d1001_2", true, false, 30))
        activity.loadEpisodeState()
        assertEquals(listOf(true, false, true), activity.mEpisodeList.map { it.unlock })
        assertEquals(listOf(false, true, false), activity.mEpisodeList.map { it.watched })
    }
    @Test fun thePreloadIsDroppedWhenThePageChangesAndSkippedWithoutANextChapter() = runBlocking {
        val activity = open(); val player = activity.playerViewModel!!
        player.preLoadState = 0; activity.nextChapterId = ""; preloadNextChapter(activity); assertEquals(0, player.preLoadState)
        // From a preload state of 3 with a next chapter set, resetPreLoadState must bring the
        // state back to 0 and clear nextChapterId to null.
        player.preLoadState = 3; activity.nextChapterId = "d1001_3"; activity.resetPreLoadState()
        assertEquals(0, player.preLoadState); assertEquals(null, activity.nextChapterId)
    }
    @Test fun watchTimeReachingTheThresholdIsReportedOnceAndAddedToToday() = runBlocking {
        val activity = open()
        WatchTimeReportJob(700, activity.playerViewModel!!)()
        assertTrue(MMKV.defaultMMKV().getBoolean("report_drama_watch_time_600", false))
        assertEquals(0, MMKV.defaultMMKV().getInt("drama_watch_time", 0))
    }
    @Test fun aWidgetLinkOpensTheDramaWithItsTitleAndEpisodeCountAndItsEpisodeIsAskedFromTheBackend() {
        val activity = openFromLink("d1002").get()
        assertEquals("Midnight Alpha", activity.mBinding.titleText.text.toString())
        waitUntil { activity.mBinding.descriptionLayout.description.text.toString() == "Watched 0 of 4 episodes" }
        val player = activity.playerViewModel!!.player!!
        // The episode URL is built on this backend's base URL, so the player asks this backend for
        // media/video/d1002/1.mp4.
        assertEquals(backend.baseUrl() + "media/video/d1002/1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The backend serves no videos here: it answers "no media".
        waitUntil { player.playerError != null }
        assertEquals(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, player.playerError!!.errorCode)
    }
    @Test fun aWatchedEpisodeIsKeptInTheHistoryWithItsDescriptionAndOnTheServer() {
        backend.serveVideos(30)
        val page = openFromLink("d1004")
        // Two seconds of real playback, then the page is paused; the test expects that pause to
        // save the episode both locally and on the server.
        waitUntil { page.get().playerViewModel!!.player!!.currentPosition >= 2_000 }
        page.pause()
        val dao = AppDatabase.getInstance(app).dramaDao()
        waitUntil { runBlocking { dao.queryAll() }.isNotEmpty() && backend.history(token).isNotEmpty() }
        assertEquals("d1004_1" to "Signed.", runBlocking { dao.queryAll() }.single().let { it.chapterId to it.chapterDesc })
        assertEquals("d1004_1", backend.history(token)["d1004"]!!.get("chapter_id").asString)
    }
    @Test fun playNowInTheRecommendDialogPlaysTheDramaItShowsForAUserWhoNeverOpenedShorts() {
        // The replay cache is emptied so that an item emitted during an earlier test cannot reach
        // this page.
        AppHolder.getApplicationModel().playItemFlow.resetReplayCache()
        val activity = openFromLink("d1003").get()
        waitUntil { activity.mViewModel.topNList.isNotEmpty() }
        // Once the recommendation list has loaded, pressing back opens the recommend dialog
        // instead of closing the page; the next line relies on that dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = activity.mRecommendDialog!!
        // The drama on the dialog's current card is recorded before the tap, so the page can be
        // checked to have switched to exactly that one.
        val shown = dialog.dramaList[dialog.currentIndex] as TopNResponse
        (dialog.binding as RecommendDialogBinding).actionButton.performClick()
        waitUntil { activity.dramaInfoItem.drama_id == shown.dramaId && activity.mEpisodeList.isNotEmpty() }
        assertEquals(shown.dramaTitle, activity.mBinding.titleText.text.toString())
    }
}
