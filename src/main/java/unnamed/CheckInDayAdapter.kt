/*
 * Shows the check-in days handed to submitList, one row per CheckInDay, and rebinds only the days
 * whose values changed. Rows are matched by day number, so an update redraws a day's row in place
 * rather than moving it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R

/** The Rewards tab's check-in grid: each day's coins, the checked days dimmed, today outlined. */
class CheckInDayAdapter : ListAdapter<CheckInDay, CheckInDayAdapter.DayHolder>(DIFF) {

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails when the row is created if item_check_in_day lacks either id.
         */
        val coins: TextView = view.findViewById(R.id.check_in_day_coins)!!
        val label: TextView = view.findViewById(R.id.check_in_day_label)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_check_in_day, parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = getItem(position)
        val context = holder.itemView.context
        holder.coins.text = context.getString(R.string.check_in_coins, day.coins)
        holder.label.text = context.getString(R.string.check_in_day, day.day)
        // checked wins over today. A day 3 that is both checked and today gets
        // shape_checked_bar_bg, and isSelected below still marks it as today.
        holder.itemView.setBackgroundResource(
            if (day.checked) R.drawable.shape_checked_bar_bg
            else if (day.today) R.drawable.shape_uncheck_bar_bg
            else R.drawable.reward_card_bg
        )
        holder.itemView.isSelected = day.today
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CheckInDay>() {
            // Days are told apart by number alone, so day numbers must be unique within a
            // submitted list.
            override fun areItemsTheSame(oldItem: CheckInDay, newItem: CheckInDay) = oldItem.day == newItem.day
            // Data-class equality compares all four fields, so a change to coins, checked or today
            // rebinds the row.
            override fun areContentsTheSame(oldItem: CheckInDay, newItem: CheckInDay) = oldItem == newItem
        }
    }
}
