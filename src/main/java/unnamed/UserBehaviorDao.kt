package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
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

        override fun bind(statement: SQLiteStatement, entity: UserBehavior) {
            statement.bindText(1, entity.date)
            statement.bindLong(2, entity.appEnterTime.toLong())
            statement.bindLong(3, entity.totalWatchTime.toLong())
        }
    }

    suspend fun addWatchTimeToUserBehavior(userBehavior: UserBehavior) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, userBehavior) }
    }
}
