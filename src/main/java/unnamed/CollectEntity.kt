package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the "collect" table (My List): one row per collected drama. */
@Entity(tableName = "collect")
data class CollectEntity(
    @PrimaryKey @ColumnInfo(name = "drama_id") val dramaId: String,
    @ColumnInfo(name = "chapter_id") val chapterId: String,
    @ColumnInfo(name = "drama_title") val dramaTitle: String,
    @ColumnInfo(name = "drama_cover") val dramaCover: String,
    @ColumnInfo(name = "chapter_desc", defaultValue = "") val chapterDesc: String,
    @ColumnInfo(name = "chapter_name") val chapterName: String,
    @ColumnInfo(name = "chapters") val chapters: Int,
    @ColumnInfo(name = "chapter_index") val chapterIndex: Int,
    @ColumnInfo(name = "progress") val progress: Long,
    @ColumnInfo(name = "last_play_time") val lastPlayTime: Long,
)
