package unnamed

import androidx.room.util.performSuspending
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase

/**
 * The server asked to reset the recommend exclusions: forget how often each drama was shown in
 * the recommend dialog (the table SaveRecordCoroutine counts in), so they can be offered again.
 * The statement is DramaQueryLambda case 20's.
 */
suspend fun ExcludeResetBlock() {
    val dao = AppDatabase.getInstance(DramaApplication.getApp()).recommendShowDao()
    performSuspending(dao.db, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM recommend_show_history")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
