/*
 * On each ViewPager2 page selection, it updates the drama list adapter and the page adapter with
 * the new position and selected index. It then redraws only the previously selected item and the
 * newly selected item.
 */
package unnamed

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.zenvovia.happy.look.R

class HomePageChangeCallback(
    private val adapter: DramaListAdapter2,
    private val fragment: RecommendBinding2,
    val pageAdapter: PageAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        adapter.apply {
            pagePosition = position
            val vp = fragment.rootLayout.findViewById<View>(R.id.vp_main) as ViewPager2
            // The index comes from the vp_main pager's currentItem, not from position. old is read
            // before it is overwritten, so a move from 2 to 3 notifies items 2 and 3.
            val index = vp.currentItem
            val old = selectedIndex
            selectedIndex = index
            pageAdapter.let {
                it.currentPosition = position
                it.notifyItemChanged(old)
                it.notifyItemChanged(index)
            }
        }
    }

}
