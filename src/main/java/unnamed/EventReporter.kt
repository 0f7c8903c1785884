/*
 * Builds analytics reports from the primary user's stored attributes and sends them off the
 * calling thread. Each report method fills a ReportParams with the same set of user fields, adds
 * its own eid and step, and passes it to sendReport, which launches ReportSender on reportScope, a
 * coroutine scope over a small thread pool. Timestamps go through normalizeTimestamp first, and
 * any exception thrown while a report is built is swallowed. A/B reports are deduplicated per test
 * through MMKV, and push reports go out only for a logged-in user.
 */
package unnamed

import com.tencent.mmkv.MMKV
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object EventReporter {
    /**
     * Two core threads, five at most, and an unbounded LinkedBlockingQueue; because that queue
     * never fills, the pool does not grow past its two core threads, and allowCoreThreadTimeOut
     * lets even those end after 60 idle seconds.
     */
    val reportExecutor = ThreadPoolExecutor(
        2, 5, 60, TimeUnit.SECONDS,
        LinkedBlockingQueue()
    ).apply { allowCoreThreadTimeOut(true) }

    var eventEnabled = false

    /**
     * Runs every ReportSender coroutine on reportExecutor's threads, so sendReport returns without
     * waiting for the send.
     */
    val reportScope = CoroutineScope(reportExecutor.asCoroutineDispatcher())

    // Replaces the 'T' separator of ISO timestamps with a space.
    fun normalizeTimestamp(raw: String): String {
        // Every 'T' is replaced, not only the separator: "1T2T3" becomes "1 2 3". Matching is
        // case-sensitive, so a lowercase 't' is left as it is.
        return if (raw.contains("T", false)) {
            raw.replace("T", " ", false)
        } else {
            raw
        }
    }

    /**
     * Reports a payment for book bookid_pay as eid 203 with step 2031; among these reports, it is
     * the only one that sets book_id.
     */
    fun reportPayEvent(bookid_pay: String) {
        try {
            // A drama_id or sid of -1 is sent as an empty string, and a null one stays null. afid
            // falls back to AdjustSdkHelper.getAdjustId() when attribution_id is null, empty or
            // "af". rearr_reason defaults to 0.
            sendReport(
                ReportParams(
                    created_at = BaseUtils.getPrimaryUser()?.created_at?.let { normalizeTimestamp(it) },
                    ip = BaseUtils.getPrimaryUser()?.ip,
                    campain_id = BaseUtils.getPrimaryUser()?.campain_id,
                    drama_id = BaseUtils.getPrimaryUser()?.drama_id?.let { if (it != -1) it.toString() else "" },
                    book_id = bookid_pay,
                    chapter_index = BaseUtils.getPrimaryUser()?.chapter_index,
                    sid = BaseUtils.getPrimaryUser()?.sid?.let { if (it != -1) it.toString() else "" },
                    schan = BaseUtils.getPrimaryUser()?.schan,
                    uid = BaseUtils.getPrimaryUser()?.id,
                    afid = BaseUtils.getPrimaryUser()?.attribution_id?.takeIf { it.isNotEmpty() && it != "af" } ?: AdjustSdkHelper.getAdjustId(),
                    country = BaseUtils.getPrimaryUser()?.country,
                    eid = 203,
                    step = 2031,
                    rearr_reason = BaseUtils.getPrimaryUser()?.rearr_reason ?: 0,
                    rearr_regtime = BaseUtils.getPrimaryUser()?.rearr_regtime?.let { normalizeTimestamp(it) },
                    rearr_ip = BaseUtils.getPrimaryUser()?.rearr_ip,
                    rearr_campain_id = BaseUtils.getPrimaryUser()?.rearr_campain_id,
                    rearr_drama_id = BaseUtils.getPrimaryUser()?.rearr_drama_id,
                    rearr_chapter_index = BaseUtils.getPrimaryUser()?.rearr_chapter_index,
                    rearr_sid = BaseUtils.getPrimaryUser()?.rearr_sid,
                    rearr_schan = BaseUtils.getPrimaryUser()?.rearr_schan,
                    rearr_afid = BaseUtils.getPrimaryUser()?.rearr_afid,
                    arr_platform = BaseUtils.getPrimaryUser()?.arr_platform,
                    rearr_platform = BaseUtils.getPrimaryUser()?.rearr_platform,
                    rearr_country = BaseUtils.getPrimaryUser()?.rearr_country
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the A/B event with eid 401 and step 4010, and stores the variant sent. It is skipped
     * when the variant stored for this test already equals variantId.
     */
    fun reportAbEvent(abId: String, variantId: String) {
        // The key holds the test id, so each abId remembers its own last variant. An unset key
        // reads as "", so a call with an empty variantId returns without sending anything.
        val sharedPreferencesKey = "AB_EVENT_REPORT$abId"
        val currentValue = MMKV.defaultMMKV().getString(sharedPreferencesKey, "")
        if (variantId == currentValue) return

        try {
            // Uses the same user fields and fallbacks as the pay report, with ab and var_id in
            // place of book_id.
            sendReport(
                ReportParams(
                    created_at = BaseUtils.getPrimaryUser()?.created_at?.let { normalizeTimestamp(it) },
                    ip = BaseUtils.getPrimaryUser()?.ip,
                    campain_id = BaseUtils.getPrimaryUser()?.campain_id,
                    drama_id = BaseUtils.getPrimaryUser()?.drama_id?.let { if (it != -1) it.toString() else "" },
                    chapter_index = BaseUtils.getPrimaryUser()?.chapter_index,
                    sid = BaseUtils.getPrimaryUser()?.sid?.let { if (it != -1) it.toString() else "" },
                    schan = BaseUtils.getPrimaryUser()?.schan,
                    uid = BaseUtils.getPrimaryUser()?.id,
                    afid = BaseUtils.getPrimaryUser()?.attribution_id?.takeIf { it.isNotEmpty() && it != "af" } ?: AdjustSdkHelper.getAdjustId(),
                    country = BaseUtils.getPrimaryUser()?.country,
                    eid = 401,
                    step = 4010,
                    ab = abId,
                    var_id = variantId,
                    rearr_reason = BaseUtils.getPrimaryUser()?.rearr_reason ?: 0,
                    rearr_regtime = BaseUtils.getPrimaryUser()?.rearr_regtime?.let { normalizeTimestamp(it) },
                    rearr_ip = BaseUtils.getPrimaryUser()?.rearr_ip,
                    rearr_campain_id = BaseUtils.getPrimaryUser()?.rearr_campain_id,
                    rearr_drama_id = BaseUtils.getPrimaryUser()?.rearr_drama_id,
                    rearr_chapter_index = BaseUtils.getPrimaryUser()?.rearr_chapter_index,
                    rearr_sid = BaseUtils.getPrimaryUser()?.rearr_sid,
                    rearr_schan = BaseUtils.getPrimaryUser()?.rearr_schan,
                    rearr_afid = BaseUtils.getPrimaryUser()?.rearr_afid,
                    arr_platform = BaseUtils.getPrimaryUser()?.arr_platform,
                    rearr_platform = BaseUtils.getPrimaryUser()?.rearr_platform,
                    rearr_country = BaseUtils.getPrimaryUser()?.rearr_country
                )
            )
            // Stored once sendReport has returned, which means once the coroutine is launched, not
            // once it is delivered; if building the params throws, nothing is stored and the next
            // call with the same variant tries again.
            MMKV.defaultMMKV().putString(sharedPreferencesKey, variantId)
        } catch (e: Exception) {
        }
    }

    /**
     * The caller gets no result or error from the send itself; the try blocks around calls to this
     * method catch only failures raised while the params are built or the coroutine is launched.
     */
    fun sendReport(params: ReportParams) {
        reportScope.launch(block = ReportSender(params))
    }

    /**
     * Reports that a push notification was shown or acted on, and adds the push type, message and
     * redirect URL to the usual user fields.
     */
    fun reportPushEvent(
        eventType: PushEventType,
        push_type: String,
        push_message: String,
        push_redirect_url: String
    ) {
        try {
            // Nothing is sent for a logged-out user, whereas the pay and A/B reports send even
            // when the user's fields come back null.
            if (BaseUtils.isUserLoggedIn()) {
                // PushEventType.show gives eid 501 with step 5010; every other type gives 502 with
                // 5020.
                val eidStep = if (eventType == PushEventType.show) Pair(501, 5010) else Pair(502, 5020)
                sendReport(
                    ReportParams(
                        created_at = BaseUtils.getPrimaryUser()?.created_at?.let { normalizeTimestamp(it) },
                        ip = BaseUtils.getPrimaryUser()?.ip,
                        campain_id = BaseUtils.getPrimaryUser()?.campain_id,
                        drama_id = BaseUtils.getPrimaryUser()?.drama_id?.let { if (it != -1) it.toString() else "" },
                        chapter_index = BaseUtils.getPrimaryUser()?.chapter_index,
                        sid = BaseUtils.getPrimaryUser()?.sid?.let { if (it != -1) it.toString() else "" },
                        schan = BaseUtils.getPrimaryUser()?.schan,
                        uid = BaseUtils.getPrimaryUser()?.id,
                        afid = BaseUtils.getPrimaryUser()?.attribution_id?.takeIf { it.isNotEmpty() && it != "af" } ?: AdjustSdkHelper.getAdjustId(),
                        country = BaseUtils.getPrimaryUser()?.country,
                        eid = eidStep.first,
                        step = eidStep.second,
                        rearr_reason = BaseUtils.getPrimaryUser()?.rearr_reason ?: 0,
                        rearr_regtime = BaseUtils.getPrimaryUser()?.rearr_regtime?.let { normalizeTimestamp(it) },
                        rearr_ip = BaseUtils.getPrimaryUser()?.rearr_ip,
                        rearr_campain_id = BaseUtils.getPrimaryUser()?.rearr_campain_id,
                        rearr_drama_id = BaseUtils.getPrimaryUser()?.rearr_drama_id,
                        rearr_chapter_index = BaseUtils.getPrimaryUser()?.rearr_chapter_index,
                        rearr_sid = BaseUtils.getPrimaryUser()?.rearr_sid,
                        rearr_schan = BaseUtils.getPrimaryUser()?.rearr_schan,
                        rearr_afid = BaseUtils.getPrimaryUser()?.rearr_afid,
                        arr_platform = BaseUtils.getPrimaryUser()?.arr_platform,
                        rearr_platform = BaseUtils.getPrimaryUser()?.rearr_platform,
                        rearr_country = BaseUtils.getPrimaryUser()?.rearr_country,
                        push_type = push_type,
                        push_message = push_message,
                        push_redirect_url = push_redirect_url
                    )
                )
            }
        } catch (e: Exception) {
        }
    }
}
