package unnamed

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the pages in the WebView and tells [onProgress] how far the current page is: 0 when a
 * page starts loading, 100 when it has finished.
 */
class WebPageCallback(private val onProgress: (Any?) -> Any?) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onProgress(0)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onProgress(100)
    }
}
