package unnamed

import android.webkit.WebView

/** The page a WebActivity shows: its address and, once created, the WebView showing it. */
class WebPageState(@JvmField val url: String) {
    @JvmField
    var webView: WebView? = null
}
