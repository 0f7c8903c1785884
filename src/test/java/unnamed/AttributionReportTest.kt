/*
 * Covers what happens after Adjust reports attribution. VariantAdapter(4), as the attribution
 * listener, records the network as the media source and turns a {b/c/s} block in the creative or
 * campaign into a cached deep link, which MainActivity later opens. The push test signs in against
 * a LocalBackend on a free port and polls it for the event EventReporter sent. tearDown stops any
 * backend a test started.
 */
package unnamed

import android.os.Looper
import backend.LocalBackend
import com.adjust.sdk.AdjustAttribution
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adjust's attribution reaches the media-source setting and its campaign link the app's deep-link
 * handling; the server event reporter's events reach the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionReportTest {
    private var backend: LocalBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    /**
     * The campaign is fixed at spring, with no braces, so the link in the first test carries the
     * creative's numbers.
     */
    private fun attribution(network: String, creative: String?) = AdjustAttribution().apply {
        this.network = network
        this.creative = creative
        this.campaign = "spring"
    }

    @Test
    fun attributionSetsTheMediaSourceOnceAndOpensItsCampaignDrama() {
        val listener = VariantAdapter(4)
        listener.onAttributionChanged(attribution("Facebook Installs", "video{b12/c3/s7}"))
        assertEquals("Facebook Installs", AppLaunchUtils.getMediaSource())
        assertEquals("Facebook Installs", MMKV.defaultMMKV().getString("adjust_att_network", ""))
        val link = BaseUtils.cachedSession
        // The creative's b12, c3 and s7 become bookId=12, chapterId=3 and spread_id=7.
        assertEquals("shorts://app.example/main?bookId=12&chapterId=3&spread_id=7", link.link)
        assertEquals(DeepLinkType.adjust_conversion_deeplink.ordinal, link.type)

        // Only the first source recorded ever sticks.
        listener.onAttributionChanged(attribution("Google Ads ACI", null))
        assertEquals("Facebook Installs", AppLaunchUtils.getMediaSource())
    }

    /** A campaign's numeric drama id (the drama's intid) opens that drama's page with its episodes. */
    @Test
    fun campaignWithANumericDramaIdOpensThatDrama() {
        backend = LocalBackend.start(0)
        val service = EntryPointResolver.get(RuntimeEnvironment.getApplication(), ApiService::class.java).netService()
        BaseUtils.storePrimaryUser(runBlocking { service.login(NetService.ReqLogin(adjustId = "adid-c")).data!! })
        AppHolder.getApplicationModel().errorState.value = null // no link left pending by another test
        // The block now sits in the campaign, after a prefix, and still yields drama 1003.
        VariantAdapter(4).onAttributionChanged(AdjustAttribution().apply { network = "Facebook Installs"; campaign = "spring_{b1003/c2/s7}" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent MainActivity started for the cached link is launched as the detail page,
        // which then loads three episodes from the backend.
        val intent = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(DramaDetailActivityForB::class.java, intent).setup().get()
        RewardsTestSupport.waitFor { page.mEpisodeList.size == 3 }
        assertEquals(listOf("d1003_1", "d1003_2", "d1003_3"), page.mEpisodeList.map { it.chapter_id })
    }

    /** Organic installs are stored without the header; a campaign text without a book id opens nothing. */
    @Test
    fun organicAndLinklessCampaignsOpenNothing() {
        assertFalse(AdjustSdkHelper.handleCampaignDeeplink("{}"))
        assertFalse(AdjustSdkHelper.handleCampaignDeeplink("summer sale"))
        // The parts may come in reversed order and s may be missing: {c4/b9} still counts as a
        // link.
        assertTrue(AdjustSdkHelper.handleCampaignDeeplink("x{c4/b9}"))
        AdjustSdkHelper.recordMediaSource("Organic")
        assertEquals("Organic", AppLaunchUtils.getMediaSource())
    }

    @Test
    fun pushEventReachesTheBackendForTheSignedInUser() = runBlocking {
        val server = LocalBackend.start(0).also { backend = it }
        // A client built directly from NetServiceFactory with a plain OkHttpClient and the current
        // base URL, separate from the app's injected service.
        val service = NetServiceFactory.service(NetServiceFactory.retrofit(OkHttpClient(), ServerEnvManager.getBaseUrl()))
        val user = service.login(NetService.ReqLogin(adjustId = "adid-9")).data!!
        BaseUtils.storePrimaryUser(user)

        EventReporter.reportPushEvent(PushEventType.show, "2", "Episode 5", "launch://com.zenvovia.happy.look/Main?bookId=7")

        var events = server.events(user.sessionToken)
        var i = 0
        // The event is polled for every 50 ms, at most 100 times, so it may reach the backend
        // after reportPushEvent returns.
        while (events.isEmpty() && i++ < 100) {
            Thread.sleep(50)
            events = server.events(user.sessionToken)
        }
        // single also fails if more than one event arrived; the raw JSON is the failure message.
        val event = events.single()
        assertTrue(event, event.contains("\"eid\":501") && event.contains("\"step\":5010"))
        assertTrue(event, event.contains("\"push_type\":\"2\"") && event.contains("\"uid\":\"${user.id}\""))
    }
}
