/*
 * Reads reward records of the given type from the app database in a suspending read transaction,
 * appends them to the holder's current items and posts the merged list.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class LoadCachedListLambda(
    private val type: Int,
    private val holder: ItemsViewModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val coinDao = AppDatabase.getInstance(DramaApplication.getApp()).coinDao()
        val coinEntries = performSuspending(coinDao.db, true, false, RewardRecordQuery(type)) as List<*>

        if (coinEntries.isNotEmpty()) {
            val merged = mutableListOf<Any?>()
            val currentItems = holder.items.value

            // With no current list, nothing is merged or posted and null is returned.
            if (currentItems == null) {
                return null
            }

            merged.addAll(currentItems as Collection<*>)
            merged.addAll(coinEntries)
            holder.items.postValue(merged)
            // The result is the list as it was before the merge.
            return currentItems
        } else {
            // With no records, the current value is posted again, unchanged.
            return holder.items.postValue(holder.items.value)
        }
    }
}
