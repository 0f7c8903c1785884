package unnamed

import android.app.Activity
import androidx.room.util.DBUtil
import com.zenvovia.happy.look.database.AppDatabase

suspend fun hasCachedRecords(activity: Activity): Boolean {
    val dao = AppDatabase.getDatabase(activity).historyDao()
    // Read-only query outside a transaction. A null result counts as having no records.
    val records = DBUtil.performSuspending(dao.db, true, false, QueryBlock(28)) as Collection<*>?
    return !records.isNullOrEmpty()
}
