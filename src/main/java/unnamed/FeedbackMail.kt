package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

/** The support mail a rating below five stars opens (ClickHandler kind 6). */
object FeedbackMail {
    /** The mail's body: app version, device, Android version and language, for the support team. */
    @JvmStatic
    fun buildEmailBody(activity: Activity): String {
        val version = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        return "\n\n\nApp version: $version\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\nLanguage: ${Locale.getDefault()}\n"
    }

    /** Whether the Gmail app is installed. */
    @JvmStatic
    fun isGmailAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.google.android.gm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
