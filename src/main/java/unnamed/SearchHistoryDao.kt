package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "search_history_info" table, in the shape of Room's generated DAO implementation.
 * Searching a text again replaces its row with the new time.
 */
class SearchHistoryDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<SearchHistoryEntity> = object : EntityInsertAdapter<SearchHistoryEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `search_history_info` (`text`,`update_time`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
            statement.bindText(1, entity.text)
            statement.bindLong(2, entity.updateTime)
        }
    }

    suspend fun insert(history: SearchHistoryEntity) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, history) }
    }

    /** The 20 latest searches, newest first (DramaQueryLambda case 23). */
    suspend fun queryAll(): List<SearchHistoryEntity> {
        @Suppress("UNCHECKED_CAST")
        return performSuspending(db, true, false, DramaQueryLambda(23)) as List<SearchHistoryEntity>
    }

    /** Clears the search history (DramaQueryLambda case 24). */
    suspend fun deleteAll() {
        performSuspending(db, false, true, DramaQueryLambda(24))
    }
}
