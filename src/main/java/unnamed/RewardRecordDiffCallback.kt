/*
 * Lets DiffUtil work out moves, inserts and removals between the adapter's current records and
 * newList. Rows with the same id count as one item, and the data class equality over all six
 * fields decides whether such a row must be rebound.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/** The changes from the adapter's records to newList, rows matched by id. */
class RewardRecordDiffCallback(
    private val adapter: RewardRecordData,
    private val newList: List<RewardRecord>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.records.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.records[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.records[oldItemPosition] == newList[newItemPosition]
}
