/*
 * Reads all history rows from the app database and returns the first one, or null when there are
 * none or the query throws.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.database.AppDatabase

object DramaListLoader {
    suspend fun load(): HistoryEntity? {
        return try {
           AppDatabase.getInstance(DramaApplication.getApp()).dramaDao().queryAll().getOrNull(0)
        } catch (e: Exception) {
            null
        }
    }
}
