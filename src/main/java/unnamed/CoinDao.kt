package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "award" table (coins won and spent), in the shape of Room's generated DAO
 * implementation. An id of 0 is bound as NULL, so SQLite gives the row the next id.
 */
class CoinDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<RewardRecord> = object : EntityInsertAdapter<RewardRecord>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `award` (`id`,`awardName`,`getMs`,`coin`,`type`,`states`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RewardRecord) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.name)
            statement.bindLong(3, entity.createTime)
            statement.bindLong(4, entity.value.toLong())
            statement.bindLong(5, entity.type.toLong())
            statement.bindLong(6, if (entity.states) 1L else 0L)
        }
    }

    suspend fun insert(record: RewardRecord) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, record) }
    }

    /**
     * The coins won today (type 1, getMs within the current UTC day), or null when none were won
     * (DramaQueryLambda case 1).
     */
    suspend fun queryCount(): Int? {
        val _sql = "\n    SELECT SUM(coin) \n    FROM award \n    WHERE type = 1\n    AND getMs BETWEEN strftime('%s', 'now', 'start of day') * 1000\n            AND (strftime('%s', 'now', 'start of day', '+1 day') - 1) * 1000\n    "
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
            } finally {
                _stmt.close()
            }
        }
    }
}
