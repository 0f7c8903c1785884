package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase

/** Reads the watch history for the history home-screen widgets. */
object HistoryLoader {
    /** The most recently played drama, or null with no history. */
    suspend fun loadLatest(): HistoryEntity? = AppDatabase.getInstance(DramaApplication.getApp()).dramaDao().getLatestOne()
}
