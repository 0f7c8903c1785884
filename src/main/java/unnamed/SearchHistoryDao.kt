package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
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
        val _sql = "SELECT * FROM search_history_info ORDER BY update_time DESC LIMIT 20"
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "update_time")
                val _result = mutableListOf<SearchHistoryEntity>()
                while (_stmt.step()) {
                    _result.add(SearchHistoryEntity(_stmt.getText(_columnIndexOfText), _stmt.getLong(_columnIndexOfUpdateTime)))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /** Clears the search history (DramaQueryLambda case 24). */
    suspend fun deleteAll() {
        val _sql = "DELETE FROM search_history_info"
        performSuspending(db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
