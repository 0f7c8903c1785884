/*
 * Checks that AdEventHandler turns callback events into results. splashResult hands a suspended
 * coroutine's continuation to a SplashShowRequest for a fresh SplashActivity, wraps it twice in a
 * kind-3 handler and returns the Boolean the handler resumes with. The remote-config test
 * completes a kind-30 handler around ConfigFetcher with a failed task and expects
 * ConfigStore.fetched to be set anyway.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's kinds of the merged AdEventHandler: the end of the splash ad, the remote-config fetch. */
@RunWith(RobolectricTestRunner::class)
class AdEventHandlerTest {
    private fun splashResult(event: (AdEventHandler) -> Unit): Boolean {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).get()
        return runBlocking {
            // runBlocking returns only once the handler resumes c, so an event that never resumes
            // it would hang this call.
            suspendCancellableCoroutine { c -> event(AdEventHandler(AdEventHandler(SplashShowRequest(activity, c), 3), 3)) }
        }
    }

    @Test
    fun splashWaitEndsTrueOnCloseAndFalseOnFailure() {
        assertTrue(splashResult { it.onDismiss() })
        assertFalse(splashResult { it.onShowError() })
        assertFalse(splashResult { it.onFailure() })
    }

    @Test
    fun failedRemoteConfigFetchStillCountsAsDone() {
        ConfigStore.fetched = false
        AdEventHandler(ConfigFetcher(), 30).onComplete(Tasks.forException(Exception("offline")))
        assertTrue(ConfigStore.fetched)
    }
}
