package unnamed

import com.zenvovia.happy.look.DramaApplication

import androidx.room.util.DBUtil
import com.zenvovia.happy.look.database.AppDatabase

class CoinHistoryLoader(private val viewModel: ItemsViewModel) {
    suspend fun load() {
        val dao = AppDatabase.getInstance(DramaApplication.getApp()).rewardRecordDao()
        val records = DBUtil.performSuspending(dao.db, true, false, RewardRecordQuery(0, 3))
        // postValue lets this update the list from a background thread.
        viewModel.items.postValue(records.toList())
    }
}
