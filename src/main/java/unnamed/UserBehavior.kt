package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the "user_behavior" table: app entries and watch time of one day (yyyy-MM-dd). */
@Entity(tableName = "user_behavior")
data class UserBehavior(
    @PrimaryKey @ColumnInfo(name = "user_behavior_date") var date: String = "",
    @ColumnInfo(name = "app_enter_time") var appEnterTime: Int = 0,
    @ColumnInfo(name = "watch_time") var totalWatchTime: Int = 0,
)
