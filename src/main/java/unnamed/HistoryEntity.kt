package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the "history" table: the last chapter played of a drama, one row per drama.
 * lastPlayTime orders the history list, newest first.
 */
@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey @ColumnInfo(name = "drama_id") val dramaId: String,
    @ColumnInfo(name = "chapter_id") val chapterId: String,
    @ColumnInfo(name = "drama_title") val dramaTitle: String,
    @ColumnInfo(name = "drama_cover") val dramaCover: String,
    @ColumnInfo(name = "chapter_name") val chapterName: String,
    @ColumnInfo(name = "chapters") val chapters: Int,
    @ColumnInfo(name = "chapter_index") val chapterIndex: Int,
    @ColumnInfo(name = "progress") val progress: Long,
    @ColumnInfo(name = "total_progress") val totalProgress: Long,
    @ColumnInfo(name = "last_play_time") val lastPlayTime: Long,
    @ColumnInfo(name = "chapter_desc", defaultValue = "") val chapterDesc: String,
    @ColumnInfo(name = "preview_end_time", defaultValue = "0") val previewEndTime: Long,
)
