/*
 * Reports whether the drama DAO's query returns any rows.
 */
package unnamed

import android.app.Activity
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase

suspend fun hasCachedRecords(activity: Activity): Boolean {
    val dao = AppDatabase.getInstance(activity).dramaDao()
    // Runs read-only and without a transaction, and a null or empty result gives false.
    val records = performSuspending(dao.db, true, false, DramaQueryLambda(28)) as Collection<*>?
    return !records.isNullOrEmpty()
}
