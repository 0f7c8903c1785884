package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase

/**
 * Redeems an ad-free prize (a lucky wheel slice kept in the award table): adds its minutes of
 * ad-free time and marks its award row, the one recorded at createTime, as redeemed.
 */
class RewardGrantTask(
    private val rewardManager: RewardManager,
    private val minutes: Int,
    private val context: Context,
    private val createTime: Long,
) {
    suspend fun run() {
        rewardManager.addFreeTime(minutes)
        val dao = AppDatabase.getInstance(context).coinDao()
        performSuspending(dao.db, false, true) { connection ->
            val statement = connection.prepare("UPDATE award SET states = 1 WHERE getMs = ? AND type = 0")
            try {
                statement.bindLong(1, createTime)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
