package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity

/** One row of the "lock" table: the lock state of a chapter of a drama. */
@Entity(tableName = "lock", primaryKeys = ["drama_id", "chapter_id"])
data class LockBean(
    @ColumnInfo(name = "drama_id") val dramaId: String,
    @ColumnInfo(name = "chapter_id") val chapterId: String,
    @ColumnInfo(name = "isLock") val isLock: Boolean,
)
