package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "watched" table, in the shape of Room's generated DAO implementation. The chapters
 * of a drama are read with RoomQueryAction's default case on [db].
 */
class WatchedDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<WatchedChapter> = object : EntityInsertAdapter<WatchedChapter>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `watched` (`drama_id`,`chapter_id`,`isWatch`,`isUnLock`,`watchedTime`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: WatchedChapter) {
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindLong(3, if (entity.watched) 1L else 0L)
            statement.bindLong(4, if (entity.unlocked) 1L else 0L)
            statement.bindLong(5, entity.watchedTime)
        }
    }

    suspend fun insert(chapter: WatchedChapter) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, chapter) }
    }

    /** How many episodes are marked watched (the About screen's count). */
    suspend fun countWatched(): Int {
        val _sql = "SELECT COUNT(*) FROM watched WHERE isWatch = ?"
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, 1L)
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }
}
