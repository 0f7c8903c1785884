package unnamed

import androidx.fragment.app.FragmentActivity
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * The Recommend sub-tab's full-height pages of recommended dramas; the pager view starts each
 * page's preview when it settles. A tap on a title goes to onItemClick with the drama and its
 * position (RecommendFragment sets MultiActionCallback 6).
 */
class RecommendAdapter(val activity: FragmentActivity) : PageAdapter(activity) {
    var onItemClick: Function2<*, *, *>? = null

    init {
        // The pager view starts previews once a page settles, not on bind.
        currentPosition = -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindTitleClick(binding: ItemRecommendDramaBinding, item: DramaInfoItem, position: Int) {
        binding.titleText.setOnClickListener {
            (onItemClick as Function2<DramaInfoItem, Int, Any?>?)?.invoke(item, position)
        }
    }
}
