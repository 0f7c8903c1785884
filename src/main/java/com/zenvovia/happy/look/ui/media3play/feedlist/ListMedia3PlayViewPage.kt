package com.zenvovia.happy.look.ui.media3play.feedlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.DetailAdListener
import unnamed.FeedListPlayViewPageAdapter
import unnamed.ViewPageScrollListener
import unnamed.emitProgressEvent
import unnamed.scrollViewPage

/**
 * The Shorts feed: a vertical pager of dramas, one per page. When the user settles on a page
 * (or the app jumps to one), the page is handed to the player (scrollViewPage) with the
 * direction of the move: 1 down the feed, -1 back up, 0 a jump to where the pager already was.
 */
class ListMedia3PlayViewPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val TAG = "ListMedia3PlayViewPage"

    val viewPager = ViewPager2(context)

    /** The pager's own RecyclerView, which holds the pages. */
    val mRecyclerView: RecyclerView = viewPager.getChildAt(0) as RecyclerView

    val adapter = FeedListPlayViewPageAdapter(context)

    /** Set by the Shorts page (setonPageSelectedListener). */
    var viewPageCallBack: DetailAdListener? = null

    /** Used only while the pager is not in a fragment's views. */
    private val fallbackScope = MainScope()
    private var selectJob: Job? = null

    /** The page hand-over runs as long as the views of the fragment showing the pager. */
    private val scope: CoroutineScope
        get() = findViewTreeLifecycleOwner()?.lifecycleScope ?: fallbackScope

    /** The page last selected in the pager, and the last one handed to the player. */
    private var selectedPosition = -1
    private var handledPosition = -1

    init {
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                // A jump (no scrolling) is handled at once; a swipe once the pager comes to rest.
                if (viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    onPageScrollStateIdle(true)
                }
            }
        })
        viewPager.registerOnPageChangeCallback(ViewPageScrollListener(this))
    }

    fun setonPageSelectedListener(listener: DetailAdListener) {
        viewPageCallBack = listener
    }

    /** The pager came to rest: a page other than the one playing is handed to the player. */
    fun onPageScrollStateIdle(idle: Boolean) {
        if (!idle || selectedPosition < 0 || selectedPosition == handledPosition) return
        select(selectedPosition)
    }

    private fun select(position: Int) {
        val orientation = when {
            handledPosition < 0 || position == handledPosition -> 0
            position > handledPosition -> 1
            else -> -1
        }
        handledPosition = position
        selectJob?.cancel()
        selectJob = scope.launch { scrollViewPage(position, orientation) }
    }

    /** Called when the player moves to another page: the progress shown starts again from 0. */
    suspend fun onFeedPageChanged() {
        emitProgressEvent()
    }

    /** Shows items in place of what the feed held. */
    fun refreshData(items: List<DramaInfoItem>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /** Adds a loaded page of items at the end of the feed. */
    fun loadMoreData(items: List<DramaInfoItem>) {
        val start = adapter.items.size
        adapter.items.addAll(items)
        adapter.notifyItemRangeInserted(start, items.size)
    }

    /** Moves to position without animation and hands that page to the player again. */
    fun skip(position: Int) {
        if (position < 0 || position >= adapter.itemCount) return
        selectedPosition = position
        handledPosition = -1
        if (viewPager.currentItem != position) {
            // onPageSelected hands the page over.
            viewPager.setCurrentItem(position, false)
        } else {
            select(position)
        }
    }

    /** Moves to position with the swipe animation, as a swipe by the user would. */
    fun scrollTo(position: Int) {
        if (position < 0 || position >= adapter.itemCount) return
        viewPager.setCurrentItem(position, true)
    }

    fun getCurrentPosition(): Int = viewPager.currentItem

    /** The view of the page showing now, or null before it is laid out. */
    fun getPos(): View? = mRecyclerView.findViewHolderForAdapterPosition(viewPager.currentItem)?.itemView

    override fun canScrollVertically(direction: Int): Boolean = viewPager.canScrollVertically(direction)

    fun release() {
        selectJob?.cancel()
        selectJob = null
        fallbackScope.cancel()
    }
}
