/*
 * Checks that `WebActivity` loads a page on an outside host from the local backend, shows a
 * Compose progress indicator until the page finishes, and uses back presses for WebView history
 * before finishing. Each test instance starts its own `LocalBackend`, and `tearDown` stops it.
 * `loadingBars` counts semantics nodes carrying `ProgressBarRangeInfo` in every Compose root of a
 * view tree.
 */
package com.zenvovia.happy.look.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import backend.LocalBackend
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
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

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    /**
     * Passing 0 lets the backend bind to any free port. `baseUrl()` then reports where it listens.
     */
    private val backend = LocalBackend.start(0)

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun loadingBars(view: View): Int = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .count { SemanticsProperties.ProgressBarRangeInfo in it.config }
        is ViewGroup -> (0 until view.childCount).sumOf { loadingBars(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun aPageOnAnOutsideHostOpensFromTheLocalBackendAndBackLeavesItsHistoryFirst() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra(WebActivity.KEY_TITLE, "Privacy Policy").putExtra(WebActivity.KEY_URL, "https://app.example/privacy")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().visible().get()
        idle()
        val webView = web.pageState.webView!!
        // The `app.example` URL is expected to be rewritten onto the backend's base URL with the
        // same path: "privacy".
        val url = backend.baseUrl() + "privacy"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Fetches the page directly to check that the backend serves it. `use` closes the
        // response.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("<h1>Privacy Policy</h1>"))
        assertEquals(1, loadingBars(web.window.decorView))
        // The shadow WebView does not load pages itself, so the client's start and finish
        // callbacks are called by hand to end loading.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        idle()
        assertEquals(0, loadingBars(web.window.decorView))

        // With history, back makes one `goBack` call and the activity stays open.
        shadowOf(webView).setCanGoBack(true)
        web.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(web.isFinishing)
        shadowOf(webView).setCanGoBack(false)
        // With no history left, the same back press finishes the activity.
        web.onBackPressedDispatcher.onBackPressed()
        assertTrue(web.isFinishing)
    }
}
