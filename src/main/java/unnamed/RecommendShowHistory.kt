package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the "recommend_show_history" table: how often a drama was shown as a recommendation. */
@Entity(tableName = "recommend_show_history")
data class RecommendShowHistory(
    @PrimaryKey @ColumnInfo(name = "drama_id") val dramaId: String,
    @ColumnInfo(name = "show_count") var count: Int,
)
