/*
 * Builds the app's NetService through NetServiceFactory over an OkHttp client, aimed at
 * ServerEnvManager's base URL, with a local backend started before each test and stopped after it.
 * The client's interceptor adds the X-SESSION-TOKEN header once signIn has stored a token. One
 * test sends a tracked event with device fields and reads what the backend recorded for that
 * session. The other stops the backend and checks that a call comes back as a response with code
 * -1 and no data instead of throwing.
 */
package unnamed

import backend.LocalBackend
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's NetService (NetServiceFactory's Retrofit setup, ReportParams) against the local backend. */
@RunWith(RobolectricTestRunner::class)
class NetServiceTest {
    private lateinit var backend: LocalBackend
    private lateinit var service: NetService
    /**
     * Null until signIn sets it; until then requests go out without the session header.
     */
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
    fun trackedEventsReachTheBackendWithTheirIdsAndDeviceFields() = runBlocking {
        val user = signIn()
        val params = ReportParams(uid = user.id, afid = "adid-1", eid = 501, step = 5010, push_type = "3").withDevice()
        assertEquals(0, service.trackEvent(params).code)
        // Events are looked up by session token, so single() also proves that exactly one event
        // was recorded for this user.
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
