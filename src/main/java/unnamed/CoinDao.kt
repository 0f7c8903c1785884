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
        return performSuspending(db, true, false, DramaQueryLambda(1)) as Int?
    }
}
