package unnamed

import android.util.SparseArray
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R

/**
 * The Rewards tab's task list (the StarMobi offer tasks): each row shows the task, its coins and
 * today's progress; a tap on the row opens the task and its claim button claims it.
 */
class TaskAdapter : ItemListAdapter() {
    /** The row listeners by view id (ItemListAdapter.clickIds). */
    var childClickListeners: SparseArray<Any>?
        get() = clickIds
        set(value) {
            clickIds = value
        }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any?) {
        val task = item as? TaskInfo ?: return
        val view = holder.itemView
        val count = task.taskCount ?: 0
        val done = task.taskCompleteCount ?: 0
        view.findViewById<TextView>(R.id.tv_title)!!.text = task.taskDetail
        view.findViewById<TextView>(R.id.tv_body)!!.text =
            view.context.getString(R.string.check_in_coins, task.taskBonus ?: 0) + "   " +
                view.context.getString(R.string.task_progress, done, count)
        val receive = view.findViewById<TextView>(R.id.tv_receive)!!
        receive.setText(if (done < count) R.string.task_claim else R.string.task_done)
        receive.setBackgroundResource(if (done < count) R.drawable.shape_uncheck_bar_bg else R.drawable.shape_checked_bar_bg)
    }
}
