package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the "drama_preload_cache" table: when a drama's media was last preloaded. */
@Entity(tableName = "drama_preload_cache")
data class CacheBean(
    @PrimaryKey @ColumnInfo(name = "drama_id") val dramaId: String,
    @ColumnInfo(name = "last_cache_time") val lastCacheTime: Long,
)
