package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the "new_recommend_drama" table: a drama recommended on a day (yyyy-MM-dd). */
@Entity(tableName = "new_recommend_drama")
data class RecommendDramaEntity(
    @ColumnInfo(name = "recommend_drama_date") val date: String,
    @PrimaryKey @ColumnInfo(name = "drama_id") val dramaId: String,
)
