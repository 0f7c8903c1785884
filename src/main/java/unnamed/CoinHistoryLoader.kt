/*
 * Reads the coin reward records in a read-only, non-transactional Room call on the coin DAO's
 * database and publishes them to the view model.
 */
package unnamed

import androidx.room.util.performSuspending
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase

class CoinHistoryLoader(private val viewModel: ItemsViewModel) {
    suspend fun load() {
        val dao = AppDatabase.getInstance(DramaApplication.getApp()).coinDao()
        val records = performSuspending(dao.db, true, false, RewardRecordQuery(0))
        // postValue can be called from a background thread and delivers the list on the main
        // thread.
        viewModel.items.postValue(records.toList())
    }
}
