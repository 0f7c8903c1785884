/*
 * Shows a list of rank titles, styling the entry at selectedIndex as selected and every other
 * entry as plain. Taps are reported through onTitleSelected.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvovia.happy.look.databinding.ItemRankTitleLayoutBinding

class RankTitleAdapter(val context: Context) : RecyclerView.Adapter<DramaViewHolder>() {
    val titles = ArrayList<String>()
    var selectedIndex = 0
    /**
     * Receives the tapped position and title. The adapter never changes selectedIndex itself, so
     * the caller must update it and notify the adapter for the highlight to move.
     */
    var onTitleSelected: ((Int, String) -> Any?)? = null


    override fun getItemCount(): Int = titles.size

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val title = titles[position]
        (holder.binding as ItemRankTitleLayoutBinding).apply {
            tvTitle.text = title

            // Both branches set the indicator, the colour and the typeface, so a recycled holder
            // never keeps another row's selected look.
            if (position == selectedIndex) {
                indicator.visibility = View.VISIBLE
                tvTitle.setTextColor(Color.parseColor("#FF426F"))
                tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                indicator.visibility = View.GONE
                tvTitle.setTextColor(Color.parseColor("#8E8E93"))
                tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }

            root.setOnClickListener {

                // position is captured at bind time, so it can be stale if items move without a
                // rebind.
                onTitleSelected?.invoke(position, title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val binding = ItemRankTitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding.root)
    }
}
