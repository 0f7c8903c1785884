/*
 * Shows a web page in a Compose screen. WebActivityView lays out a title bar, a thin loading bar
 * and an embedded WebView, and it keeps that WebView in pageState, so the back handler and
 * onDestroy can reach it. pageState is created lazily from the url extra, passed through pageUrl,
 * which can point the address at a local backend. The progress state lives in the composable and
 * goes, wrapped in WebPageCallback, to the DispatchingThunk that runs when the WebView is created.
 * The bar is removed once progress reaches 100.
 */
package com.zenvovia.happy.look.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.ui.base.BaseActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.DeferredAction
import unnamed.DispatchingThunk
import unnamed.ServerEnvManager
import unnamed.SwitchFunction
import unnamed.WebPageCallback
import unnamed.WebPageState

/**
 * A web page (privacy policy, terms of service) under a title bar, with a bar while it loads.
 * Back goes back in the page's history first and leaves the screen once there is none
 * (SwitchFunction kind 21); the title bar's back button leaves at once.
 */
class WebActivity : BaseActivity() {
    /**
     * Lazy, so the intent extra is read on first use rather than at construction; an address that
     * does not parse is kept unchanged by pageUrl.
     */
    val pageState: WebPageState by lazy { WebPageState(pageUrl(intent.getStringExtra(KEY_URL).orEmpty())) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title extra gives an empty title bar.
        val title = intent.getStringExtra(KEY_TITLE).orEmpty()
        setContentView(ComposeView(this).apply { setContent { WebActivityView(this@WebActivity, title, pageState) } })
        // Created once; on every back press it gets the current WebView, which is null before the
        // AndroidView factory has run and after onDestroy.
        val back = SwitchFunction(this, 21)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back.invoke(pageState.webView)
            }
        })
    }

    override fun onDestroy() {
        // The WebView is destroyed and its reference cleared before super.onDestroy, so the state
        // keeps no view of a finished activity.
        pageState.webView?.destroy()
        pageState.webView = null
        super.onDestroy()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            // The extras use KEY_TITLE and KEY_URL, which onCreate and pageState read back.
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(KEY_TITLE, title).putExtra(KEY_URL, url))
        }

        /** Sets the loading progress (0..100) the page's bar shows. */
        @JvmStatic
        fun updateProgress(progress: MutableIntState, value: Int) {
            // Writing intValue recomposes WebActivityView, which reads it to decide whether the
            // bar is shown.
            progress.intValue = value
        }

        /**
         * The address to load for url. While the system property happylook.base_url points the
         * app at a local backend, pages are loaded from it (same path and query), since their
         * hosts cannot be reached from here; the hosts in the app stay as they are.
         */
        @JvmStatic
        fun pageUrl(url: String): String {
            // getProperty returns null when the property is unset; in that case, or when it is
            // empty, or when url does not parse as an HTTP(S) address, url comes back unchanged.
            val local = System.getProperty(ServerEnvManager.BASE_URL_PROPERTY)
            val page = url.toHttpUrlOrNull()
            if (local.isNullOrEmpty() || page == null) {
                return url
            }
            // toHttpUrl throws IllegalArgumentException if the property is not an HTTP(S) address.
            // Only scheme, host and port come from it. Example: a page with scheme https, host H
            // and path /p?q=1, against a base with scheme http, host B and port 8080, becomes
            // http, B, 8080, /p?q=1.
            val base = local.toHttpUrl()
            return page.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
        }
    }
}

@Composable
fun WebActivityView(activity: WebActivity, title: String, state: WebPageState) {
    // remember keeps the value across recompositions; it starts at 0, so the bar shows until the
    // page reports 100.
    val progress = remember { mutableIntStateOf(0) }
    // This scope belongs to the composition and is cancelled when the screen leaves it; the
    // page-loading dispatch below runs in it.
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF14121A))) {
        Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_setting_back),
                contentDescription = stringResource(R.string.setting_back),
                tint = Color.Unspecified,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .clickable { DeferredAction(activity, 4).invoke() }
            )
            Text(
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 48.dp)
            )
        }
        // Below 100 the bar is drawn; at 100 it leaves the layout and the WebView moves up by its
        // 2 dp.
        if (progress.intValue < 100) {
            // A still bar while the page loads, announced as an indeterminate progress bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(Color(0xFFE10F67))
                    .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate }
            )
        }
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).also { webView ->
                    state.webView = webView
                    // The factory stores the WebView in state before this dispatch, so anything
                    // reading state.webView already sees it.
                    DispatchingThunk(scope, WebPageCallback(SwitchFunction(progress, 22)), 3, state).invoke()
                }
            }
        )
    }
}
