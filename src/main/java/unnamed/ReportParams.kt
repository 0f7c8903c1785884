package unnamed

import android.os.Build
import com.zenvovia.happy.look.DramaApplication
import java.util.Locale
import java.util.TimeZone

/**
 * One event of the server event reporter (EventReporter, sent by ReportSender to "event/track"):
 * the event id and step (104/1041 app open, 203/2031 pay, 401/4010 A/B group, 501/5010 push shown,
 * 502/5020 other push events) with the user's attribution data from login (the rearr_ fields:
 * the latest re-attribution). The device fields are filled in by [withDevice] when sent.
 */
data class ReportParams @JvmOverloads constructor(
    val created_at: String? = null,
    val ip: String? = null,
    val campain_id: String? = null,
    val drama_id: String? = null,
    val book_id: String? = null,
    val chapter_index: Int? = null,
    val chapter_id: String? = null,
    val sid: String? = null,
    val schan: String? = null,
    val uid: String? = null,
    val afid: String? = null,
    val country: String? = null,
    val app_version: String? = null,
    val os_version: String? = null,
    val device_model: String? = null,
    val language: String? = null,
    val timezone: String? = null,
    val package_name: String? = null,
    val ts: Long? = null,
    val eid: Int? = null,
    val step: Int? = null,
    val ab: String? = null,
    val var_id: String? = null,
    val rearr_reason: Int? = null,
    val rearr_regtime: String? = null,
    val rearr_ip: String? = null,
    val rearr_campain_id: String? = null,
    val rearr_drama_id: String? = null,
    val rearr_chapter_index: String? = null,
    val rearr_sid: String? = null,
    val rearr_schan: String? = null,
    val rearr_afid: String? = null,
    val arr_platform: String? = null,
    val rearr_platform: String? = null,
    val rearr_country: String? = null,
    val push_type: String? = null,
    val push_message: String? = null,
    val push_redirect_url: String? = null,
    val push_id: String? = null,
) {
    /** These params with the device fields that are still empty filled in, and the send time. */
    fun withDevice(): ReportParams {
        val app = DramaApplication.getApp()
        val version = try {
            app?.packageManager?.getPackageInfo(app.packageName, 0)?.versionName
        } catch (e: Exception) {
            null
        }
        return copy(
            app_version = app_version ?: version,
            os_version = os_version ?: Build.VERSION.RELEASE,
            device_model = device_model ?: Build.MODEL,
            language = language ?: Locale.getDefault().toLanguageTag(),
            timezone = timezone ?: TimeZone.getDefault().id,
            package_name = package_name ?: app?.packageName,
            ts = ts ?: System.currentTimeMillis(),
        )
    }
}
