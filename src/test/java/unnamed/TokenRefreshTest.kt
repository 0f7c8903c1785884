/*
 * The test logs in, forces the session past its expiry and sends another request against an
 * in-process LocalBackend. It then checks two things: the stored primary user now holds a
 * different session token, and the write made by the retried request shows up in the list.
 */
package unnamed

import android.content.Context
import backend.LocalBackend
import com.zenvovia.happy.look.net.NetService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A stale session through the app's own client (EntryPointResolver -> StateInitializer):
 * TokenRefreshInterceptor renews it and retries the request.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @Test
    fun aStaleSessionIsRefreshedAndTheRequestRetried() = runBlocking {
        // Port 0 takes any free port, and start also sets the system property the app reads its
        // server from, so the service built below talks to this backend.
        val backend = LocalBackend.start(0)
        try {
            val context: Context = RuntimeEnvironment.getApplication()
            MMKV.initialize(context)
            val service = EntryPointResolver.get(context, ApiService::class.java).netService()
            val user = service.login(NetService.ReqLogin(adjustId = "adid-refresh")).data!!
            val staleToken = user.sessionToken
            BaseUtils.storePrimaryUser(user)

            // expireSessions pushes every session's expiry into the past but leaves refresh tokens
            // valid, so the next call first gets code 20 (session expired) from the backend.
            backend.expireSessions()
            assertEquals(0, service.postCollect(NetService.CollectBean("d1001", 1, 0)).code)

            assertNotEquals(staleToken, BaseUtils.getPrimaryUser()!!.sessionToken)
            // Finding d1001 shows that the collect/add went through on the renewed session and did
            // not just return a code.
            assertEquals(listOf("d1001"), service.fetchCollectList(1, 10).data!!.map { it.drama_id })
        } finally {
            // stop also clears the base URL property if it still points at this backend.
            backend.stop()
        }
    }
}
