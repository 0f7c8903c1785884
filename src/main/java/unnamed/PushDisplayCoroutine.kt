/*
 * Logs the push fields under a debug tag, then passes them to showNotification, reordered with the
 * display type first.
 */
package unnamed

import android.util.Log

suspend fun processPushDisplay(
    titleTv: String,
    pushBody: String,
    picUrl: String?,
    isBigImage: Int,
    launchUrl: String,
    largeIcon: String?,
    messageId: String
) {
    Log.d(
        "jdoe",
        "PushDisplayProcessor process title = $titleTv pushBody = $pushBody  picUrl = $picUrl type = $isBigImage  launchUrl = $launchUrl "
    )
    showNotification(
        isBigImage,
        titleTv,
        pushBody,
        picUrl,
        largeIcon,
        launchUrl,
        messageId
    )
}
