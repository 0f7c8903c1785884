package unnamed

import android.content.Context
import backend.LocalBackend
import com.tencent.mmkv.MMKV
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The splash's visitor login (LoginManager) against the local backend: the user it gets is the
 * stored primary user, kept across a restart, and its session serves the next request.
 * Waits with LoginManager (the hubs ProviderDispatcher and MultiTaskHandler, SplashActivity);
 * moves to src/test/java when LoginManager comes in.
 */
@RunWith(RobolectricTestRunner::class)
class VisitorLoginTest {
    @Test
    fun aVisitorLoginStoresThePrimaryUser() = runBlocking {
        val backend = LocalBackend.start(0)
        try {
            val context: Context = RuntimeEnvironment.getApplication()
            MMKV.initialize(context)
            AdjustSdkHelper.adjustId = "adid-visitor"
            LoginManager().visitorLogin(null)

            val user = BaseUtils.getPrimaryUser()!!
            assertTrue(user.sessionToken!!.isNotEmpty())
            BaseUtils.currentUser = null
            assertEquals(user.id, BaseUtils.getPrimaryUser()!!.id)

            val service = EntryPointResolver.get(context, ApiService::class.java).netService()
            assertEquals(0, service.postCollect(NetService.CollectBean("d1001", 1, 0)).code)
        } finally {
            backend.stop()
        }
    }
}
