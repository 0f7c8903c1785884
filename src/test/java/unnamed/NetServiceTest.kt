package unnamed

import backend.LocalBackend
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's NetService (NetServiceFactory's Retrofit setup) against the local backend. */
@RunWith(RobolectricTestRunner::class)
class NetServiceTest {
    private lateinit var backend: LocalBackend
    private lateinit var service: NetService
    private var session: String? = null

    @Before
    fun setUp() {
        backend = LocalBackend.start(0)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            session?.let { request.header("X-SESSION-TOKEN", it) }
            chain.proceed(request.build())
        }.build()
        service = NetServiceFactory.service(NetServiceFactory.retrofit(client, ServerEnvManager.getBaseUrl()))
    }

    @After
    fun tearDown() = backend.stop()

    private suspend fun signIn(adjustId: String = "adid-1") =
        service.login(NetService.ReqLogin(adjustId = adjustId)).data!!.also { session = it.sessionToken }

    @Test
    fun visitorLoginIssuesASessionThatExpiresAndIsRenewedByItsRefreshToken() = runBlocking {
        val first = signIn()
        val user = signIn()
        assertEquals(first.id, user.id)
        assertEquals(0, service.checkInInfo().code)

        backend.expireSessions()
        assertEquals(20, service.checkInInfo().code)
        val renewed = service.refreshToken(NetService.RefreshToken(user.refreshToken!!)).data!!
        assertNotEquals(user.sessionToken, renewed.session_token)
        session = renewed.session_token
        assertEquals(0, service.checkInInfo().code)

        assertEquals(1, service.refreshToken(NetService.RefreshToken("unknown")).code)
        session = null
        assertEquals(10, service.checkInInfo().code)
    }

    @Test
    fun dramaListPagesAndFiltersAndChapterInfoFindsTheEpisode() = runBlocking {
        signIn()
        val first = service.fetchDramaList("", 1, 3).data!!
        val second = service.fetchDramaList("", 2, 3).data!!
        assertEquals(listOf(3, 2), listOf(first.size, second.size))
        assertEquals(5, (first + second).map { it.drama_id }.toSet().size)
        assertEquals(listOf("d1001", "d1004"), service.fetchDramaList("ceo", 1, 10).data!!.map { it.drama_id })

        val chapter = service.getChapterInfo("d1002", "d1002_3", 1).data!!
        assertEquals(3, chapter.chapter_index)
        assertEquals("d1002_4", chapter.next_chapter_id)
        assertEquals(0, chapter.is_free)
        assertEquals(3, service.getChapterInfo("d1002", "d1002_9", 1).code)
    }

    @Test
    fun searchMatchesKeywordsAndTrendingFollowsPlays() = runBlocking {
        signIn()
        assertEquals(listOf("d1002"), service.search("werewolf").data!!.map { it.dramaId })
        assertTrue(service.search("no such show").data!!.isEmpty())

        assertEquals(listOf("d1001", "d1003", "d1002", "d1004", "d1005"), service.getSearchTrending().data!!.map { it.dramaId })
        // Hot keywords: the dramas' tags, those of the most played dramas first.
        assertEquals(listOf("Revenge", "CEO", "Action", "Underdog", "Werewolf", "Romance", "Historical"),
            service.getHotKeywords().data!!.map { it.keyword })
        repeat(2) { service.getChapterInfo("d1005", "", 1) }
        assertEquals(listOf("d1005", "d1004"), service.getSearchTrending().data!!.map { it.dramaId }.takeLast(2))
    }

    @Test
    fun recommendContinuesTheUnfinishedDramaAndTopNHonoursExcludes() = runBlocking {
        signIn()
        service.uploadHisInfo(NetService.HisInfoUploadBody("d1004", "d1004_2", 2, 40))
        val continued = service.fetchRecommend(0, "continue").data!!.list!!
        assertEquals("d1004", continued[0].drama_id)
        assertEquals(2, continued[0].watchedIndex)

        assertEquals(listOf("1", "2", "3", "4"), service.fetchTopN().data!!.list!!.map { it!!.rankNum })
        service.postGender(NetService.GenderReq("male"))
        val male = service.fetchTopNByGender("[d1003]").data!!
        assertEquals(listOf("d1005"), male.list!!.map { it!!.dramaId })
        assertEquals(1, service.fetchTopNByGender("[d1003,d1005]").data!!.resetExclude)
    }

    @Test
    fun popularListsTheMostPlayedDramasForTheWidget() = runBlocking {
        signIn()
        val popular = service.fetchPopular().data!!.list!!.map { it!! }
        assertEquals(listOf("d1001", "d1003", "d1002", "d1004", "d1005"), popular.map { it.dramaId })
        assertEquals(listOf("1", "2", "3", "4", "5"), popular.map { it.rankNum })
        assertEquals("d1001_1", popular[0].chapterId)
        assertTrue(popular.all { it.chapterTotal > 0 && it.dramaCover.isNotEmpty() })
    }

    @Test
    fun collectAddListsNewestFirstAndDelRemoves() = runBlocking {
        signIn()
        service.postCollect(NetService.CollectBean("d1001", 2, 30))
        service.postCollect(NetService.CollectBean("d1003", 1, 0))
        val list = service.fetchCollectList(1, 50).data!!
        assertEquals(listOf("d1003", "d1001"), list.map { it.drama_id })
        assertEquals("d1001_2", list[1].chapter_id)

        assertEquals(0, service.postDelCollect(NetService.DelCollectBean("d1003")).code)
        assertEquals(listOf("d1001"), service.fetchCollectList(1, 50).data!!.map { it.drama_id })
        assertEquals(3, service.postDelCollect(NetService.DelCollectBean("d1003")).code)
        assertEquals(3, service.postCollect(NetService.CollectBean("d9999", 1, 0)).code)
    }

    @Test
    fun userCallsCheckInOnceADayReportEventsTasksAndLogout() = runBlocking {
        val user = signIn()
        assertEquals(1, service.checkInInfo().data!!.result)
        assertEquals(0, service.checkInInfo().data!!.result)
        service.reportEvent(0, "continue")
        assertEquals(listOf("0:continue"), backend.events(user.sessionToken))
        assertEquals(listOf("sm-101", "sm-102"), service.fetchStarMobiReward(SmReward("sm")).data!!.map { it.taskId })

        assertEquals(0, service.logout().code)
        assertEquals(10, service.checkInInfo().code)
        assertEquals(1, service.refreshToken(NetService.RefreshToken(user.refreshToken!!)).code)
    }

    @Test
    fun homePlacementsPageWithLabelsAndRankListsEveryDramaPerRanking() = runBlocking {
        signIn()
        val first = service.fetchHomePlacements(1).data!!
        assertTrue(first.is_more)
        assertEquals(listOf("recommend", "horizontal", "top", "horizontal", "grid_horizontal"), first.place_list.map { it.type })
        val topShorts = first.place_list[1]
        assertTrue(topShorts.show_label)
        assertEquals("play_hot", topShorts.label_list.single { it.drama_id == "d1004" }.label[0].type)

        val last = service.fetchHomePlacements(2).data!!
        assertEquals(false, last.is_more)
        assertEquals(listOf("d1005", "d1003"), last.place_list[0].list.map { it.drama_id })
        assertTrue(service.fetchHomePlacements(3).data!!.place_list.isEmpty())

        val ranks = service.fetchRankList().data!!.placeList!!
        assertEquals(listOf("Trending", "Most Saved", "Most Liked"), ranks.map { it.name })
        assertEquals(listOf("d1001", "d1003", "d1002", "d1004", "d1005"), ranks[0].list.map { it.drama_id })
        assertEquals("d1001", ranks[1].list[0].drama_id)
    }

    @Test
    fun trackedEventsReachTheBackendWithTheirIdsAndDeviceFields() = runBlocking {
        val user = signIn()
        val params = ReportParams(uid = user.id, afid = "adid-1", eid = 501, step = 5010, push_type = "3").withDevice()
        assertEquals(0, service.trackEvent(params).code)
        val event = backend.events(user.sessionToken).single()
        assertTrue(event, event.startsWith("track:") && event.contains("\"eid\":501") && event.contains("\"push_type\":\"3\""))
        assertTrue(event, event.contains("\"package_name\":\"com.zenvovia.happy.look\"") && event.contains("\"ts\":"))
    }

    @Test
    fun failuresComeBackAsResponsesWithACode() = runBlocking {
        signIn()
        backend.stop()
        val response = service.checkInInfo()
        assertEquals(-1, response.code)
        assertEquals(null, response.data)
    }
}
