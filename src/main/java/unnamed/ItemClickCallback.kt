package unnamed

import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * A tapped drama row, told apart by kind. 24: a row of the My List tab opens the drama's detail
 * page at the episode reached, from the list it is in ("mylist" or "history").
 */
class ItemClickCallback(private val target: Any?, private val kind: Int) : ItemListener {
    override fun onItemClick(item: DramaInfoItem, position: Int, from: String) {
        when (kind) {
            24 -> {
                val fragment = target as DramaListFragment
                val detail = DetailItemForPlay(
                    drama_id = item.drama_id,
                    drama_title = item.drama_title,
                    drama_cover = item.drama_cover,
                    chapter_id = item.chapter_id,
                    chapter_name = item.chapter_name,
                    chapters = item.chapters,
                    chapter_index = item.chapter_index,
                    chapter_desc = item.chapter_desc,
                )
                RateDialog.show(if (from == ListFragmentViewModel.FROM_HISTORY) "history" else "fovorite_list", null)
                DramaDetailActivity.openDetailPage(fragment.hostActivity, detail, from)
            }
        }
    }
}
