package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * Drama cards of one Home section row (video_list_item_layout): cover coverWidth wide (4:3
 * high), label badge, title and a line the row chooses. A tap runs the feed's action holder.
 */
abstract class DramaCardAdapter(val context: Context) : RecyclerView.Adapter<DramaViewHolder>() {
    val items = ArrayList<DramaInfoItem>()
    var actionHolder: ActionCallbackHolder? = null

    /** Width of a card's cover in pixels. */
    abstract val coverWidth: Int

    fun setData(list: List<DramaInfoItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val binding = VideoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val binding = holder.binding as VideoListItemBindingImpl
        val item = items[position]
        binding.root.layoutParams = binding.root.layoutParams.apply { width = coverWidth }
        binding.cover.layoutParams = binding.cover.layoutParams.apply { height = coverWidth * 4 / 3 }
        binding.cover.loadCover(item)
        binding.title.text = item.drama_title
        val label = getLabelDrawableRes(item.label)
        if (label != null) {
            binding.label.setImageResource(label)
            binding.label.visibility = View.VISIBLE
        } else {
            binding.label.visibility = View.GONE
        }
        binding.rank.visibility = View.GONE
        binding.subtitle.text = subtitle(item, position)
        binding.root.setOnClickListener { actionHolder?.dispatch(item, position) }
        bindExtra(binding, item, position)
    }

    /** The card's second line; by default its episode count. */
    open fun subtitle(item: DramaInfoItem, position: Int): String =
        context.getString(R.string.home_episodes, item.chapters)

    open fun bindExtra(binding: VideoListItemBindingImpl, item: DramaInfoItem, position: Int) {
    }
}
