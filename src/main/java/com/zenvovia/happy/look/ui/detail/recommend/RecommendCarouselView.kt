/*
 * Shows a horizontal, swipeable row of poster images with the neighbouring posters partly visible.
 * refreshData replaces the address list that the inner adapter reads, and skip moves to a page.
 * Every page the pager settles on goes to the one registered listener, and so does a skip to the
 * page already shown. The posters list is shared by the view and its adapter and is changed only
 * through refreshData.
 */
package com.zenvovia.happy.look.ui.detail.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * The back-recommend dialog's poster carousel: a horizontal pager of drama posters with the
 * neighbours peeking in at the sides.
 */
class RecommendCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val posters = ArrayList<String>()
    private var pageSelectedListener: ((Int) -> Unit)? = null

    init {
        // Converts 48 dp to pixels; at a density of 3 this gives 144 px of padding on each side.
        val inset = (48 * resources.displayMetrics.density).toInt()
        // Keeps one page on each side laid out, so the peeking neighbours already have their
        // content.
        pager.offscreenPageLimit = 1
        (pager.getChildAt(0) as RecyclerView).apply {
            // Padding the pager's inner RecyclerView narrows each page, and with clipToPadding off
            // the neighbours are still drawn inside that padding.
            setPadding(inset, 0, inset, 0)
            clipToPadding = false
        }
        pager.adapter = PosterAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageSelectedListener?.invoke(position)
            }
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val currentItem: Int
        get() = pager.currentItem

    /** Shows [list], one poster address per drama. */
    fun refreshData(list: List<String>) {
        posters.clear()
        posters.addAll(list)
        pager.adapter?.notifyDataSetChanged()
    }

    fun setonPageSelectedListener(listener: (Int) -> Unit) {
        pageSelectedListener = listener
    }

    /** Jumps to [position] without animation (the listener hears of it). */
    fun skip(position: Int) {
        // Out-of-range positions are ignored, and so is every position while the list is empty.
        if (position !in posters.indices) return
        // ViewPager2 reports no selection when asked for the page it already shows, so the
        // listener is called directly to still hear of it.
        if (pager.currentItem == position) {
            pageSelectedListener?.invoke(position)
        } else {
            pager.setCurrentItem(position, false)
        }
    }

    private inner class PosterAdapter : RecyclerView.Adapter<PosterHolder>() {
        override fun getItemCount(): Int = posters.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return PosterHolder(image)
        }

        override fun onBindViewHolder(holder: PosterHolder, position: Int) {
            val url = posters[position]
            // An empty address clears the image, so a recycled holder does not keep showing the
            // previous poster.
            if (url.isNotEmpty()) {
                Glide.with(holder.image).load(url).into(holder.image)
            } else {
                holder.image.setImageDrawable(null)
            }
        }
    }

    private class PosterHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
