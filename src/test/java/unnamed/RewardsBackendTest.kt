package unnamed

import backend.LocalBackend
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.reward.ServerOffsetTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Rewards endpoints (offer tasks, the time server) against the local backend. */
@RunWith(RobolectricTestRunner::class)
class RewardsBackendTest {
    private lateinit var backend: LocalBackend
    private lateinit var service: NetService
    private var session: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        session?.let { request.header("X-SESSION-TOKEN", it) }
        chain.proceed(request.build())
    }.build()

    @Before
    fun setUp() {
        backend = LocalBackend.start(0)
        service = NetServiceFactory.service(NetServiceFactory.retrofit(client, ServerEnvManager.getBaseUrl()))
        ServerOffsetTime.timeModified = false
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anOfferTaskIsClaimedOnlyAfterItsOfferWasOpenedAndAtMostItsCountADay() = runBlocking {
        session = service.login(NetService.ReqLogin(adjustId = "adid-tasks")).data!!.sessionToken
        val task = service.fetchStarMobiReward(SmReward("sm")).data!!.first()
        assertEquals(0, task.taskCompleteCount)
        val id = NetService.StarMobiTaskReq(task.taskId!!)

        // Neither opened nor finished, then opened but its offer not yet visited: not finished.
        assertEquals(40, service.claimStarMobiTask(id).code)
        assertEquals(0, service.reportStarMobiClick(id).code)
        assertEquals(40, service.claimStarMobiTask(id).code)

        client.newCall(Request.Builder().url(task.taskOpenUrl!!).build()).execute().close()
        val claimed = service.claimStarMobiTask(id)
        assertEquals(0, claimed.code)
        assertEquals(task.taskBonus, claimed.data!!.taskBonus)
        assertEquals(1, claimed.data!!.taskCompleteCount)
        assertEquals(1, service.fetchStarMobiReward(SmReward("sm")).data!!.first().taskCompleteCount)

        // taskCount is 1: done for today, even after another round.
        service.reportStarMobiClick(id)
        client.newCall(Request.Builder().url(task.taskOpenUrl!!).build()).execute().close()
        assertEquals(41, service.claimStarMobiTask(id).code)
        assertEquals(3, service.claimStarMobiTask(NetService.StarMobiTaskReq("unknown")).code)
    }

    @Test
    fun theClockCheckFlagsADeviceClockTwoHoursOrMoreOffTheTimeServer() = runBlocking {
        backend.setClockOffset(3 * 3_600_000L)
        ServerTimeSync(0).run()
        assertTrue(ServerOffsetTime.timeModified)

        backend.setClockOffset(-3_600_000L)
        ServerTimeSync(0).run()
        assertFalse(ServerOffsetTime.timeModified)
    }
}
