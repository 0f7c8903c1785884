package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the page of [state] into its WebView: JavaScript on, alerts confirmed by themselves,
 * progress reported to [callback].
 */
class WebLoadCoroutine(
    private val callback: WebPageCallback,
    private val state: WebPageState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val webView = state.webView ?: return
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = callback
        webView.webChromeClient = AutoConfirmWebChromeClient()
        webView.loadUrl(state.url)
    }
}
