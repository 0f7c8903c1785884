package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the "search_history_info" table: a searched text and when it was last searched. */
@Entity(tableName = "search_history_info")
data class SearchHistoryEntity(
    @PrimaryKey @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "update_time") val updateTime: Long,
)
