/*
 * Drives a PangleAdapter's load callback and MultiTaskHandler's show outcomes directly, with no
 * real ad shown. The first test wires an adapter to a listener that records its events, starts a
 * load with an empty unit id through a LoadCallbackHolder, and lets the main looper run so the
 * failure reaches the listener and resets the adapter. The second suspends on a MultiTaskHandler
 * and checks that closing resumes with true, while a failed show resumes with false and clears
 * AdShowState.showing.
 */
package unnamed

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Waits with the hubs (MultiTaskHandler, PangleAdapter and the ad layer) joining the build. The
 * Pangle load callback's failure path, and the awaited ad show's two outcomes.
 */
@RunWith(RobolectricTestRunner::class)
class MultiTaskHandlerTest {
    /**
     * Listener events in the order they arrive, so a test can compare the whole sequence in one
     * assertion.
     */
    private val seen = ArrayList<String>()

    private fun pangle(adUnitId: String) = PangleAdapter().apply {
        context = RuntimeEnvironment.getApplication()
        config = AdConfig("interstitial", "interstitial", "pangle", adUnitId)
        callback = object : AdLoadListener {
            override fun onLoaded() { seen += "loaded" }
            override fun onLoadFailed(code: Int) { seen += "failed $code" }
        }
    }

    @Test
    fun pangleNoFillMarksTheLoadFailedAndKeepsNoAd() {
        val adapter = pangle("")
        val holder = LoadCallbackHolder(adapter, 19)
        // Puts the adapter into a loading state first, so the checks below show that the failure
        // callback moved it to state 3 and not loading.
        adapter.setLoadState(1, true)
        PAGInterstitialAd.loadAd("", PAGInterstitialRequest(adapter.context), holder.callback as MultiTaskHandler)
        // Runs the main looper for 200 ms of virtual time so the posted load result reaches the
        // callback before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(listOf("failed 0"), seen)
        assertEquals(3, adapter.loadState)
        assertFalse(adapter.isLoading)
        assertNull(adapter.interstitialAd)
        assertFalse(adapter.isInterstitialReady)
    }

    @Test
    fun awaitedShowResumesTrueOnCloseAndFalseOnFailure() = runBlocking {
        assertTrue(suspendCancellableCoroutine<Boolean> { MultiTaskHandler(it, 17).onClose() })

        AdShowState.showing = true
        assertFalse(suspendCancellableCoroutine<Boolean> { MultiTaskHandler(it, 17).onShowFailed() })
        // A failed show frees the full-screen slot.
        assertFalse(AdShowState.showing)
    }
}
