package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * Pages of recommended dramas (item_recommend_drama) for a ViewPager2. The page at
 * currentPosition plays its preview in RecommendPlayerManager as soon as it is bound; a tap on a
 * page's title goes to onTitleClick.
 */
open class PageAdapter(val context: Context) : RecyclerView.Adapter<DramaViewHolder>() {
    val data = ArrayList<DramaInfoItem>()
    var currentPosition = 0
    var onTitleClick: View.OnClickListener? = null

    fun setData(list: List<DramaInfoItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val binding = ItemRecommendDramaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val binding = holder.binding as ItemRecommendDramaBinding
        val item = data[position]
        binding.titleText.text = item.drama_title
        binding.coverIv.visibility = View.VISIBLE
        binding.coverIv.loadCover(item)
        bindTitleClick(binding, item, position)
        if (position == currentPosition) {
            playPreview(binding, item)
        }
    }

    protected open fun bindTitleClick(binding: ItemRecommendDramaBinding, item: DramaInfoItem, position: Int) {
        binding.titleText.setOnClickListener(onTitleClick)
    }

    /** Moves the preview player onto binding's page and plays item there. */
    fun playPreview(binding: ItemRecommendDramaBinding, item: DramaInfoItem) {
        val manager = RecommendPlayerManager.lazyLock.value
        manager.initPlayer(context)
        manager.bindView(binding)
        manager.play(item.toPlayMediaItem(), false, "recommend_scene")
    }
}
