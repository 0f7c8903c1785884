package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "new_recommend_drama" table (the dramas recommended per day), in the shape of Room's
 * generated DAO implementation. Rows are written and old days deleted through [db] by the daily
 * record update; a drama recommended again gets the new date.
 */
class RecommendDramaDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<RecommendDramaEntity> = object : EntityInsertAdapter<RecommendDramaEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `new_recommend_drama` (`recommend_drama_date`,`drama_id`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecommendDramaEntity) {
            statement.bindText(1, entity.date)
            statement.bindText(2, entity.dramaId)
        }
    }

    /** Every recommended drama, in no set order (DramaQueryLambda case 18). */
    suspend fun queryAll(): List<RecommendDramaEntity> {
        @Suppress("UNCHECKED_CAST")
        return performSuspending(db, true, false, DramaQueryLambda(18)) as List<RecommendDramaEntity>
    }
}
