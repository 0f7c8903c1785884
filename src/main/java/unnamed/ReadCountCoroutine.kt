/*
 * Queries the coin table count and stores it as retryCount, using 0 when the query returns null.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import com.zenvovia.happy.look.database.AppDatabase

suspend fun readCount(viewModel: LaunchViewModel) {
    val dao = AppDatabase.getInstance(DramaApplication.getApp()).coinDao()
    val result = dao.queryCount()

    viewModel.retryCount = result ?: 0
}
