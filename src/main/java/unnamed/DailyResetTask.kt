package unnamed

import com.zenvovia.happy.look.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date

class DailyResetTask(private val activity: MainActivity) {
    fun run() {
        // The media cache singleton is created up front, once (its lazy holder locks).
        MediaCache.cache
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd")
        val formatTime = simpleDateFormat.format(date)
        // The daily recommendation list is cleared once per calendar day.
        if (MMKV.defaultMMKV()
                .getString(
                    "today_time",
                    "null"
                ) != formatTime
        ) {
            try {
                MMKV.defaultMMKV().putString("sp_recommend_today_list", "")
            } catch (unused: Exception) {
            }
            // The day is saved outside the try, so a failed clear still counts as done and is not
            // retried until the date changes.
            MMKV.defaultMMKV().putString("today_time", formatTime)
        }
        if (activity.isFinishing) {
            return
        }
    }
}
