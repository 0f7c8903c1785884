package unnamed

import android.content.Context
import backend.LocalBackend
import com.zenvovia.happy.look.login.UserResBean
import com.zenvovia.happy.look.net.NetService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A stale session through the app's own client: TokenRefreshInterceptor renews it and retries.
 * The client (StateInitializer) and TokenRefreshInterceptor join the build with BaseUtils and
 * AdjustSdkHelper; until then they are reached by name and the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val baseUtils = runCatching { Class.forName("unnamed.BaseUtils") }.getOrNull()
    private val resolver = runCatching { Class.forName("unnamed.EntryPointResolver") }.getOrNull()

    @Test
    fun aStaleSessionIsRefreshedAndTheRequestRetried() = runBlocking {
        assumeTrue(baseUtils != null && resolver != null)
        val backend = LocalBackend.start(0)
        try {
            val context: Context = RuntimeEnvironment.getApplication()
            MMKV.initialize(context)
            val api = resolver!!.getMethod("get", Context::class.java, Class::class.java)
                .invoke(null, context, ApiService::class.java) as ApiService
            val service = api.netService()
            val user = service.login(NetService.ReqLogin(adjustId = "adid-refresh")).data!!
            val staleToken = user.sessionToken
            baseUtils!!.getMethod("storePrimaryUser", UserResBean::class.java).invoke(null, user)

            backend.expireSessions()
            assertEquals(0, service.postCollect(NetService.CollectBean("d1001", 1, 0)).code)

            val stored = baseUtils.getMethod("getPrimaryUser").invoke(null) as UserResBean
            assertNotEquals(staleToken, stored.sessionToken)
            assertEquals(listOf("d1001"), service.fetchCollectList(1, 10).data!!.map { it.drama_id })
        } finally {
            backend.stop()
        }
    }
}
