/*
 * Grants a record's reward on the IO dispatcher, then marks the record at position as redeemed,
 * pushes the new list to the view model and adapter, and logs an event. An exception in either
 * stage ends the function silently.
 */
package unnamed

import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun redeemRecord(
    activity: RewardRecordActivity,
    item: RewardRecord,
    position: Int,
    adapter: RewardRecordData
) {
    // If no award list is loaded, nothing is granted.
    val records = activity.awardList ?: return

    try {
        val rewardManager = RewardManager()
        val context = activity.applicationContext
        withContext(Dispatchers.IO) {
            RewardGrantTask(rewardManager, item.value, context, item.createTime).run()
        }
    } catch (e: Exception) {
        return
    }

    try {
        val originalRecord = records[position]
        // position must be a valid index into records; an out-of-range value throws after the
        // grant has already run, and the catch swallows it.
        val updatedRecord = RewardRecord.copyWithFlag(originalRecord, true)
        activity.awardList = activity.updateAwardInList(records, updatedRecord)

        activity.viewModel.items.setValue(activity.awardList!!)
        val updatedList = activity.awardList!!
        adapter.records.clear()
        adapter.records.addAll(updatedList)
        adapter.notifyItemChanged(position)

        Analytics.getInstance().logEvent("detail_redeem_spin", item.value.toString())
    } catch (e: Exception) {
        return
    }
}
