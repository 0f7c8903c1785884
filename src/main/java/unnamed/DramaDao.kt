package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "history" table, in the shape of Room's generated DAO implementation. The insert
 * adapter replaces the row of a drama that is already there, so a drama keeps one history row.
 */
class DramaDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<HistoryEntity> = object : EntityInsertAdapter<HistoryEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `history` (`drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`total_progress`,`last_play_time`,`chapter_desc`,`preview_end_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindText(3, entity.dramaTitle)
            statement.bindText(4, entity.dramaCover)
            statement.bindText(5, entity.chapterName)
            statement.bindLong(6, entity.chapters.toLong())
            statement.bindLong(7, entity.chapterIndex.toLong())
            statement.bindLong(8, entity.progress)
            statement.bindLong(9, entity.totalProgress)
            statement.bindLong(10, entity.lastPlayTime)
            statement.bindText(11, entity.chapterDesc)
            statement.bindLong(12, entity.previewEndTime)
        }
    }

    suspend fun insert(history: HistoryEntity) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, history) }
    }

    /** The 15 most recently played dramas, newest first (DramaQueryLambda case 13). */
    suspend fun queryAll(): List<HistoryEntity> {
        @Suppress("UNCHECKED_CAST")
        return performSuspending(db, true, false, DramaQueryLambda(13)) as List<HistoryEntity>
    }

    /** The most recently played drama, or null with no history (DramaQueryLambda case 14). */
    suspend fun getLatestOne(): HistoryEntity? {
        return performSuspending(db, true, false, DramaQueryLambda(14)) as HistoryEntity?
    }
}
