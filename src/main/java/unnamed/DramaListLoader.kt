package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.database.AppDatabase

object DramaListLoader {
    suspend fun load(): Drama? {
        return try {
           // Only the first row is returned. An empty table, a null result or any exception all
           // give null.
           AppDatabase.getDatabase(DramaApplication.getApp()).getDramaDao().queryAll()?.getOrNull(0)
        } catch (e: Exception) {
            null
        }
    }
}
