/*
 * WebChromeClient that confirms every JavaScript alert at once without showing any dialog.
 * Returning true tells the WebView the alert was handled.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AutoConfirmWebChromeClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        jsResult.confirm();
        return true;
    }
}
