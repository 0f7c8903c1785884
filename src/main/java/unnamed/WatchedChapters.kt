package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase

/** The watched-table rows of [dramaId]: which of its chapters were watched or unlocked. */
@Suppress("UNCHECKED_CAST")
suspend fun watchedChaptersOf(context: Context, dramaId: String): List<WatchedChapter> {
    val dao = AppDatabase.getInstance(context).watchedDao()
    return performSuspending(dao.db, true, false, RoomQueryAction(dramaId, 12)) as List<WatchedChapter>
}
