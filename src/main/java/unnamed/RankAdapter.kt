/*
 * Keeps its own copy of the ranking's dramas, plus the ranking title and tab index, all set
 * together by setData. Each bind sizes the cover from coverWidth at a 3:4 width-to-height shape
 * and fills the place, title and ranking line from the item at that position. It also sets a click
 * listener that builds the detail-page request from that same item.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * The dramas of the Rank tab's selected ranking, in rank order: place, cover (20% of the screen
 * wide), title and ranking line. A tap opens the drama's detail page.
 */
class RankAdapter(val context: Context) : RecyclerView.Adapter<DramaViewHolder>() {
    val items = ArrayList<DramaInfoItem>()
    var title = ""
    var tabIndex = 0
    /**
     * Worked out on the first bind that reads it, then reused for every row.
     */
    private val coverWidth: Int by lazy { LambdaDispatcher(this, 22).invoke() as Int }

    /**
     * Replaces the whole list rather than merging, so an empty list clears the view.
     */
    fun setData(list: List<DramaInfoItem>, title: String, index: Int) {
        items.clear()
        items.addAll(list)
        this.title = title
        this.tabIndex = index
        // Redraws every row, because the new list shares no positions with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val binding = VideoListNewReleaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val binding = holder.binding as VideoListNewReleaseItemBindingImpl
        val item = items[position]
        // Places are one-based: position 0 shows "1".
        binding.rank.text = (position + 1).toString()
        binding.cover.layoutParams = binding.cover.layoutParams.apply {
            width = coverWidth
            // Integer division: a width of 216 gives 288, and a width of 217 gives 289 (868 / 3,
            // truncated).
            height = coverWidth * 4 / 3
        }
        binding.cover.loadCover(item)
        binding.title.text = item.drama_title
        // Uses the hot-info title when getHotInfoTitle returns one, and the formatted episode
        // count when it returns null.
        binding.desc.text = getHotInfoTitle(item.hot_info) ?: context.getString(R.string.home_episodes, item.chapters)
        binding.root.setOnClickListener {
            // When the adapter was built with a context that is not an Activity, a tap does
            // nothing.
            val activity = context as? Activity ?: return@setOnClickListener
            // Uses the first frame as the picture, and falls back to the cover when first_frame is
            // empty.
            val detail = DetailItemForPlay(
                item.drama_id,
                item.drama_title,
                item.first_frame.ifEmpty { item.drama_cover },
                item.chapter_id,
                "",
                item.chapters,
                item.chapter_index,
                item.play_url,
            )
            DramaDetailActivity.openDetailPage(activity, detail, "rank")
        }
    }
}
