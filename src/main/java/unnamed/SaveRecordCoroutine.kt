/*
 * Counts how often a drama was recommended: an existing record has its count raised by one and is
 * written back; otherwise a new record with count 1 is inserted.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.database.AppDatabase

suspend fun saveRecord(dramaId: String) {
    val recordDao = AppDatabase.getInstance(DramaApplication.getApp()).recommendShowDao()
    val recordCount = recordDao.findRecord(dramaId)
    if (recordCount != null) {
        recordCount.count++
        recordDao.insertRecord(recordCount)
    } else {
        recordDao.insertRecord(RecommendShowHistory(dramaId, 1))
    }
}
