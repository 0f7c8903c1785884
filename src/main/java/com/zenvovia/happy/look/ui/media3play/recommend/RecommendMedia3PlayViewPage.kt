package com.zenvovia.happy.look.ui.media3play.recommend

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.DramaViewHolder
import unnamed.ItemRecommendDramaBinding
import unnamed.RecommendAdapter
import unnamed.RecommendPageChangeListener
import unnamed.RecommendPlayerManager

/**
 * The Recommend sub-tab's vertical pager of drama previews: when a swipe settles, the page in
 * view gets the preview player.
 */
class RecommendMedia3PlayViewPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val viewPager = ViewPager2(context)
    private var adapter: RecommendAdapter? = null

    init {
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(RecommendPageChangeListener(this))
    }

    fun setAdapter(adapter: RecommendAdapter) {
        this.adapter = adapter
        viewPager.adapter = adapter
    }

    /**
     * The pager came to rest (idle): the page in view plays its preview (a preview already on
     * that page goes on). Before its page is laid out nothing starts.
     */
    fun onPageScrollStateIdle(idle: Boolean) {
        val pages = adapter ?: return
        if (!idle) {
            return
        }
        val position = viewPager.currentItem
        if (position !in pages.data.indices) {
            return
        }
        val recycler = viewPager.getChildAt(0) as? RecyclerView ?: return
        val holder = recycler.findViewHolderForAdapterPosition(position) as? DramaViewHolder ?: return
        val binding = holder.binding as? ItemRecommendDramaBinding ?: return
        val manager = RecommendPlayerManager.lazyLock.value
        if (pages.currentPosition == position && manager.currentHolder?.root === binding.rootLayout) {
            manager.player?.play()
            return
        }
        pages.currentPosition = position
        pages.playPreview(binding, pages.data[position])
    }
}
