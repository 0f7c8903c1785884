package unnamed

import android.content.Intent
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Ad revenue totals and the watch-time milestone. */
@RunWith(RobolectricTestRunner::class)
class RevenueAndMilestoneTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun impression(ecpm: Double) = AdEventData().apply {
        placementId = "pid_max"
        adType = "2"
        sdkName = "applovin"
        mediationSdkName = "pangle"
        revenue = ecpm
    }

    /**
     * Impressions add up in the grand total (default threshold 10 per mille within 168 hours of
     * the first launch); the impression that reaches it reports the total and starts over. The
     * Adjust path adds up "revenue_to_pay" the same way while Adjust runs, by its remote config.
     */
    @Test
    fun revenueTotalsReportAtTheirThresholdAndStartOver() {
        RemoteDefaults.set(mapOf("ad_revenue_to_pay_config" to "{\"validity_period\":24,\"grand_cpm\":10,\"report_key\":\"abc123\"}"))
        MMKV.defaultMMKV().putLong("sp_first_launched_ts", System.currentTimeMillis())
        AdRevenueTracker.prefs = AppUtils(0)
        val store = PreferenceStore.getInstance()
        AdRevenueTracker.reportAdEvent(app, impression(4.0), "w_ad_imp")
        AdRevenueTracker.reportAdEvent(app, impression(4.0), "w_ad_imp")
        assertEquals(8.0f, store.prefs.getFloat("TaichiTroasCache", -1f), 0.001f)
        assertEquals(8.0f, MMKV.defaultMMKV().getFloat("revenue_to_pay", -1f), 0.001f)
        AdRevenueTracker.reportAdEvent(app, impression(4.0), "w_ad_imp")
        assertEquals(0f, store.prefs.getFloat("TaichiTroasCache", -1f), 0.001f)
        assertEquals(0f, MMKV.defaultMMKV().getFloat("revenue_to_pay", -1f), 0.001f)

        // Other events do not count.
        AdRevenueTracker.reportAdEvent(app, impression(4.0), "w_ad_click")
        assertEquals(0f, store.prefs.getFloat("TaichiTroasCache", -1f), 0.001f)
    }

    /**
     * Watch time adds up across sessions until the threshold (600 s by default); reaching it fires
     * DramaPlay_10mins once, and today's behaviour row gets every session's time.
     */
    @Test
    fun watchTimeMilestoneFiresOnceAtItsThreshold() = runBlocking {
        // The app's start counts its entry in today's row on IO (AppCallbacks); both write that row.
        val dao = AppDatabase.getInstance(DramaApplication.getApp()).userBehaviorDao()
        withTimeout(5_000) { while ((dao.getByDate(ImageCodec.today())?.appEnterTime ?: 0) < 1) delay(10) }
        val viewModel = PlayerViewModel()
        WatchTimeReportJob(300, viewModel)()
        assertEquals(300, MMKV.defaultMMKV().getInt("drama_watch_time", 0))
        assertFalse(MMKV.defaultMMKV().getBoolean("report_drama_watch_time_600", false))

        WatchTimeReportJob(300, viewModel)()
        assertTrue(MMKV.defaultMMKV().getBoolean("report_drama_watch_time_600", false))
        assertEquals(300, MMKV.defaultMMKV().getInt("drama_watch_time", 0))

        val today = dao.getByDate(ImageCodec.today())!!
        assertEquals(600, today.totalWatchTime)
    }

    /** A watch-time config without watch_time keeps the 600 s threshold. */
    @Test
    fun aWatchTimeConfigWithoutAThresholdKeepsTheDefault() = runBlocking {
        RemoteDefaults.set(mapOf("watch_drama_time_config" to "{\"adjust_token\":\"t600\"}"))
        WatchTimeReportJob(300, PlayerViewModel())()
        assertEquals(300, MMKV.defaultMMKV().getInt("drama_watch_time", 0))
    }

    /** With report_once 1, each episode milestone reached (here 1 and 2 watched episodes) fires once. */
    @Test
    fun everyEpisodeMilestoneReachedFires() {
        RemoteDefaults.set(mapOf("effective_viewing_time_config" to "{\"watched_time\":0}",
            "episodes_for_adjust_event" to "{\"report_once\":1,\"report\":[{\"episodes\":1,\"token\":\"t1\"},{\"episodes\":2,\"token\":\"t2\"}]}"))
        val item = DetailItemForPlay("d1001", "The Heiress Returns", "", "d1001_1", "", 3, 1)
        val intent = Intent(app, DramaDetailActivityForB::class.java).putExtra("key_extra__drama_info_item", item)
        val page = Robolectric.buildActivity(DramaDetailActivityForB::class.java, intent).setup().get()
        runBlocking { repeat(2) { reportEpisodesAdjustCoroutine(page) } }
        val sent = ShadowLog.getLogsForTag("Analytics").map { it.msg.substringBefore(' ') }
        assertEquals(listOf("Drama_Play_1_episode", "Drama_Play_2_episode"), sent.filter { it.startsWith("Drama_Play_") })
    }
}
