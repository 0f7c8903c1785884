package unnamed

import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads more records in the background, then ends the load-more animation. */
internal suspend fun RewardRecordActivity.loadRecords(recordData: RewardRecordData) {
    val viewModel = this.viewModel
    val size = recordData.records.size
    // This suspends until the background load ends, so the 200 ms load-more finish comes after it.
    withContext(Dispatchers.Default, LoadCachedListLambda(size, viewModel))
    mBinding
        .refreshLayout
        .finishLoadMore(200)
}
