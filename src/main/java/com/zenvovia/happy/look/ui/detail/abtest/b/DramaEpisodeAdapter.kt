/*
 * Keeps its own list filled by setData and draws each cell from it, with selectedPosition choosing
 * the highlight. Setting selectedPosition alone redraws nothing, so a notify call must follow.
 * Taps report the holder's position at tap time.
 */
package com.zenvovia.happy.look.ui.detail.abtest.b

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R

/**
 * The detail page B's episode table: one cell per episode with its number, a lock mark while
 * locked, the playing episode highlighted and watched ones dimmed. A tap reports (position, item).
 */
class DramaEpisodeAdapter(
    private val onItemClick: (Int, DramaEpisodeInfoForB) -> Unit
) : RecyclerView.Adapter<DramaEpisodeAdapter.Holder>() {

    /**
     * Holds copied references: the caller's later list changes reach the table only through
     * setData, while each episode's own unlock and watched flags show on its next bind.
     */
    private val items = ArrayList<DramaEpisodeInfoForB>()

    /** The position drawn as playing. */
    var selectedPosition: Int = 0

    fun setData(list: List<DramaEpisodeInfoForB>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_episode, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The label comes from the position, so cell 0 reads as episode 1, whatever the item
        // holds.
        holder.number.text = holder.itemView.context.getString(R.string.detail_episode_number, position + 1)
        holder.lock.visibility = if (item.unlock) View.GONE else View.VISIBLE
        holder.number.setTextColor(
            when {
                // The selected cell wins over watched, so a watched playing episode still shows
                // highlighted.
                position == selectedPosition -> Color.parseColor("#FF43A9")
                item.watched -> Color.parseColor("#99FFFFFF")
                else -> Color.WHITE
            }
        )
        holder.itemView.setOnClickListener {
            // When this is NO_POSITION, for example during a full list reset, the tap is dropped.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick(at, items[at])
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById<TextView>(R.id.episode_number)!!
        val lock: TextView = view.findViewById<TextView>(R.id.episode_lock)!!
    }
}
