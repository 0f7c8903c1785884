/*
 * Accumulates watch time and reports a milestone once per threshold. Each chunk is added to a
 * running total in MMKV; when the total reaches the threshold from remote config (600 by default),
 * an Adjust event and a DramaPlay analytics event fire, guarded by a per-threshold MMKV flag.
 * Separately, the chunk is added to today's UserBehavior row and passed to the view model's
 * saveWatchTime on the IO dispatcher.
 */
package unnamed

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WatchTimeReportJob(
    private val watchTime: Long, private val viewmodel: PlayerViewModel
) {
    suspend operator fun invoke() {
        // toInt keeps only the low 32 bits, so a value beyond Int range would wrap.
        val time = watchTime.toInt()
        val curTotalWatchTime = MMKV.defaultMMKV().getInt("drama_watch_time", 0)
        var duration = 600
        try {
            // The 600 fallback applies if the config fails to parse or has no watch_time.
            duration = JSONObject(RemoteConfig.getString("watch_drama_time_config")).optInt("watch_time", duration)
        } catch (e: Exception) {
        }
        val totalWatchTime = curTotalWatchTime + time
        Log.d("UserBehaviorManager", "reportWatchTimeToAdjust: ${totalWatchTime}  ${duration}")
        // Example: stored 550 plus a chunk of 30 gives 580, below 600, so 580 is saved; a further
        // 30 gives 610, which reports, while the stored total stays 580.
        if (totalWatchTime >= duration) {
            val hasReport = MMKV.defaultMMKV()
                .getBoolean("report_drama_watch_time_$duration", false)
            if (!hasReport) {
                // The fallback token is used only when the config fails to parse; a parsed config
                // without adjust_token yields optString's default instead.
                val token = try {
                    JSONObject(RemoteConfig.getString("watch_drama_time_config")).optString("adjust_token")
                } catch (e: Exception) {
                    "ADJUST_EVENT_TOKEN"
                }
                try {
                    val event = AdjustEvent(token)
                    Adjust.trackEvent(event)
                } catch (e: Exception) {
                }
                val analytics = Analytics.getInstance()
                // With duration 600 the name is DramaPlay_10mins; integer division drops any
                // remainder, so 630 also gives 10mins.
                val eventName = "DramaPlay_${duration / 60}mins"
                try {
                    analytics.logEvent(eventName)
                } catch (e: Exception) {
                }
                // Both sends swallow their exceptions, so the flag is set even when a send fails.
                MMKV.defaultMMKV()
                    .putBoolean("report_drama_watch_time_$duration", true)
                Log.d("UserBehaviorManager", "reportWatchTimeToAdjust =====")
            }
        } else {
            MMKV.defaultMMKV().putInt("drama_watch_time", totalWatchTime)
        }

        val dateTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val userBehaviorDao = AppDatabase.getInstance(DramaApplication.getApp()).userBehaviorDao()
        // Read-only query for today's behavior record
        val userBehavior = userBehaviorDao.getByDate(dateTime)
            ?: UserBehavior().apply {
                date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            }

        // Today's record, fetched or newly built for the date, has the chunk added to its total
        // before it goes to the DAO.
        AppDatabase.getInstance(DramaApplication.getApp()).userBehaviorDao().addWatchTimeToUserBehavior(
            userBehavior.apply {
                this.totalWatchTime += time
            })

        withContext(Dispatchers.IO) {
            viewmodel.saveWatchTime(watchTime, viewmodel = viewmodel)
        }
    }
}
