/*
 * Saves today's date with the given key through the recommend DAO, then runs a second Room action
 * with the date seven days earlier. Both steps run as writes inside a transaction, and any
 * exception ends the function silently.
 */
package unnamed

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun updateDailyRecord(recordKey: String) {
    // If the first write throws, the second action is skipped, and the caller gets no sign of it.
    try {
        val db = AppDatabase.getInstance(DramaApplication.getApp())
        val dao = db.getRecommendDao()

        // 创建RecommendDramaEntity实例，包含当天日期
        val today =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val record = RecommendDramaEntity(today, recordKey)
        // The false and true flags mean not read-only and in a transaction. performBlocking runs
        // on the calling thread.
        performBlocking(dao.db, false, true, DispatchLambda(10, dao, record))

        val calendar = Calendar.getInstance()
        // Subtracting from DAY_OF_YEAR rolls back across month and year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        performSuspending(dao.db, false, true, RoomQueryAction(endDate, 7))
    } catch (ignored: Exception) {
    }
}
