/*
 * Reads and writes the collect table through Room's connection-based API, with every method's work
 * run inside performSuspending. Writes ask for a writable connection in a transaction, and reads
 * for a read-only one without a transaction. insert binds a CollectEntity through insertAdapter.
 * queryLatest steps its own statement and builds each row with readRow. delete, queryAll and
 * getTop1 hand their SQL to RoomQueryAction or DramaQueryLambda objects.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * DAO of the "collect" table (My List), in the shape of Room's generated DAO implementation.
 * Collecting a drama again replaces its row.
 */
class CollectDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertAdapter<CollectEntity> = object : EntityInsertAdapter<CollectEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `collect` (`drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_desc`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`last_play_time`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Each index must match the position of its column in createQuery's list: for example,
        // index 7 fills `chapters` and index 10 fills `last_play_time`. The Int fields are widened
        // to Long because SQLite integers are bound as long.
        override fun bind(statement: SQLiteStatement, entity: CollectEntity) {
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindText(3, entity.dramaTitle)
            statement.bindText(4, entity.dramaCover)
            statement.bindText(5, entity.chapterDesc)
            statement.bindText(6, entity.chapterName)
            statement.bindLong(7, entity.chapters.toLong())
            statement.bindLong(8, entity.chapterIndex.toLong())
            statement.bindLong(9, entity.progress)
            statement.bindLong(10, entity.lastPlayTime)
        }
    }

    suspend fun insert(collect: CollectEntity) {
        performSuspending(db, false, true) { _connection -> insertAdapter.insert(_connection, collect) }
    }

    /** Removes the drama from My List (RoomQueryAction case 2). */
    suspend fun delete(dramaId: String) {
        performSuspending(db, false, true, RoomQueryAction(dramaId, 2))
    }

    /** The whole table, in no set order (DramaQueryLambda case 7). */
    suspend fun queryAll(): List<CollectEntity> {
        @Suppress("UNCHECKED_CAST")
        return performSuspending(db, true, false, DramaQueryLambda(7)) as List<CollectEntity>
    }

    /** The [limit] most recently played collected dramas, newest first (DramaQueryLambda case 4). */
    suspend fun queryLatest(limit: Int): List<CollectEntity> {
        val _sql = "SELECT * FROM collect ORDER BY last_play_time DESC LIMIT ?"
        // Read-only and outside a transaction, so it runs alongside other reads.
        return performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            // The finally block closes the statement even when binding or stepping throws.
            try {
                // With a limit of 0 the result is an empty list. A negative limit makes SQLite
                // return every row.
                _stmt.bindLong(1, limit.toLong())
                val _result = mutableListOf<CollectEntity>()
                // step moves to the next row and returns false after the last one, so an empty
                // table gives an empty list.
                while (_stmt.step()) {
                    _result.add(readRow(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /** The most recently played collected drama, or null (DramaQueryLambda case 6). */
    suspend fun getTop1(): CollectEntity? {
        return performSuspending(db, true, false, DramaQueryLambda(6)) as CollectEntity?
    }

    /**
     * Each column is found by name rather than by position, so the column order of SELECT * does
     * not matter. A missing column throws. chapters and chapter_index are narrowed back from Long
     * to Int.
     */
    private fun readRow(_stmt: SQLiteStatement): CollectEntity = CollectEntity(
        _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_id")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_id")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_title")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_cover")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_desc")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_name")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "chapters")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "chapter_index")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "progress")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "last_play_time")),
    )
}
