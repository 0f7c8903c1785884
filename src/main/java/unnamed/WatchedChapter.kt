package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity

/** One row of the "watched" table: whether a chapter of a drama was watched and is unlocked. */
@Entity(tableName = "watched", primaryKeys = ["drama_id", "chapter_id"])
data class WatchedChapter(
    @ColumnInfo(name = "drama_id") val dramaId: String,
    @ColumnInfo(name = "chapter_id") val chapterId: String,
    @ColumnInfo(name = "isWatch") val watched: Boolean,
    @ColumnInfo(name = "isUnLock", defaultValue = "1") val unlocked: Boolean,
    @ColumnInfo(name = "watchedTime", defaultValue = "0") val watchedTime: Long,
)
