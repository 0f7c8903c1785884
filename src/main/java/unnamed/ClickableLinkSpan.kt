/*
 * Draws a span of the consent text as an underlined link in the given color and, on tap, opens the
 * chosen policy page in a browser.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zenvovia.happy.look.R

/** A link in the consent text: kind 1 opens the terms of service, kind 0 the privacy policy. */
class ClickableLinkSpan(
    private val activity: Activity,
    private val color: Int,
    private val kind: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any kind other than 1 falls to the privacy policy.
        val url = activity.getString(if (kind == 1) R.string.terms_of_service_url else R.string.privacy_policy_url)
        try {
            // When no app can open the link, the tap is only logged and nothing else happens.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            AppLog2.log("ClickableLinkSpan", "no browser for $url")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = true
    }
}
