/*
 * Stores per-day usage counters, reads them back by exact day or from a day onward, and removes
 * older days. Each hand-written query runs through Room's performSuspending on db with a statement
 * that is prepared, bound, stepped and closed inside the block; readRow turns the current result
 * row into a UserBehavior.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "user_behavior" table, in the shape of Room's generated DAO implementation. A day's
 * row is read with RoomQueryAction case 11 on [db]; writing it again replaces it.
 */
class UserBehaviorDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<UserBehavior> = object : EntityInsertAdapter<UserBehavior>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_behavior` (`user_behavior_date`,`app_enter_time`,`watch_time`) VALUES (?,?,?)"

        // Bind indexes are 1-based and follow the column order of the INSERT; the two Int counters
        // are widened to Long for SQLite.
        override fun bind(statement: SQLiteStatement, entity: UserBehavior) {
            statement.bindText(1, entity.date)
            statement.bindLong(2, entity.appEnterTime.toLong())
            statement.bindLong(3, entity.totalWatchTime.toLong())
        }
    }

    /**
     * The counters are stored as given, not added to the stored ones, so a caller wanting a
     * running total must pass the summed values; the flags make this a write inside a transaction.
     */
    suspend fun addWatchTimeToUserBehavior(userBehavior: UserBehavior) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, userBehavior) }
    }

    /** The row of one day (yyyy-MM-dd), or null (RoomQueryAction case 11). */
    suspend fun getByDate(date: String): UserBehavior? {
        val _sql = "SELECT * FROM user_behavior WHERE user_behavior_date = ?"
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, date)
                if (_stmt.step()) readRow(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /** The rows from fromDate (yyyy-MM-dd) on, oldest first. */
    suspend fun getSince(fromDate: String): List<UserBehavior> {
        // Text comparison matches calendar order because yyyy-MM-dd is zero-padded with the
        // largest unit first, so month 09 sorts before 10; the bound day itself is included, and
        // no match gives an empty list.
        val _sql = "SELECT * FROM user_behavior WHERE user_behavior_date >= ? ORDER BY user_behavior_date"
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, fromDate)
                val rows = ArrayList<UserBehavior>()
                while (_stmt.step()) {
                    rows.add(readRow(_stmt))
                }
                rows
            } finally {
                _stmt.close()
            }
        }
    }

    /** Deletes the rows of the days before date (RoomQueryAction case 10). */
    suspend fun deleteBefore(date: String) {
        // The comparison is strict, so the row of date itself is kept.
        val _sql = "delete from user_behavior where user_behavior_date < ?"
        performSuspending(db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, date)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Columns are found by name because the query is SELECT *; counters written through
     * insertAdapter came from Int fields, so toInt returns them unchanged.
     */
    private fun readRow(_stmt: SQLiteStatement): UserBehavior = UserBehavior(
        _stmt.getText(getColumnIndexOrThrow(_stmt, "user_behavior_date")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "app_enter_time")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "watch_time")).toInt(),
    )
}
