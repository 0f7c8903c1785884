package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "recommend_show_history" table, in the shape of Room's generated DAO
 * implementation. Writing a drama's record again replaces it with the new count.
 */
class RecommendShowDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<RecommendShowHistory> = object : EntityInsertAdapter<RecommendShowHistory>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `recommend_show_history` (`drama_id`,`show_count`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecommendShowHistory) {
            statement.bindText(1, entity.dramaId)
            statement.bindLong(2, entity.count.toLong())
        }
    }

    /** The show record of a drama, or null when it was never shown (RoomQueryAction case 8). */
    suspend fun findRecord(dramaId: String): RecommendShowHistory? =
        performSuspending(db, true, false, RoomQueryAction(dramaId, 8)) as RecommendShowHistory?

    suspend fun insertRecord(record: RecommendShowHistory) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, record) }
    }
}
