/*
 * Writes a version 9 database file by hand with plain SQLite, then opens it through Room with
 * every migration from DatabaseMigration.all(). The first DAO call runs the upgrade. The test
 * checks that the history row survives with its new columns defaulted and that the collect table
 * now exists, empty.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {
    @Test
    fun olderDatabaseIsUpgradedAndKeepsItsRows() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // openOrCreateDatabase does not create missing folders, hence mkdirs.
        val file = context.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }
        // A version 9 database: history without chapter_desc and preview_end_time, no other tables.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `history` (`drama_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `drama_title` TEXT NOT NULL, `drama_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapters` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `total_progress` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, PRIMARY KEY(`drama_id`))")
            old.execSQL("INSERT INTO history VALUES ('d1', 'c1', 'Drama', 'cover', 'EP.2', 30, 2, 5, 60, 1000)")
            // Sets SQLite's user_version, which Room reads as the version to migrate from.
            old.version = 9
        }

        // Without a destructive fallback, a gap in the migration chain makes the open throw
        // instead of wiping the rows.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "old.db")
            .addMigrations(*DatabaseMigration.all())
            .build()
        try {
            val kept = db.dramaDao().getLatestOne()!!
            assertEquals("d1", kept.dramaId)
            assertEquals("", kept.chapterDesc)
            assertEquals(0L, kept.previewEndTime)
            assertEquals(emptyList<CollectEntity>(), db.collectDao().queryAll())
        } finally {
            db.close()
        }
    }
}
