package com.zenvovia.happy.look.ui.media3play.detail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.SurfaceView
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DetailPageData
import unnamed.DetailState
import unnamed.PageSelectListener

/**
 * The detail page's vertical episode pager. Every page shows its episode's cover (and a lock mark
 * while the episode is locked); one shared video surface lies over the pager and shows the
 * selected page's video, kept at the video's aspect ratio. When a page is selected the listener is
 * told on [scope].
 */
class DetailMedia3PlayViewPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The screen width in pixels, looked up once. */
    val screenWidth: Int by lazy { context.resources.displayMetrics.widthPixels }

    val viewPager: ViewPager2 = ViewPager2(context)
    /** The video area over the pager: a surface the player renders to, at the video's shape. */
    val playerView: AspectRatioFrameLayout = AspectRatioFrameLayout(context)
    val surfaceView: SurfaceView = SurfaceView(context)
    private var player: Player? = null
    private val videoListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            if (videoSize.width > 0 && videoSize.height > 0) {
                playerView.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height)
            }
        }
    }

    private val pages = ArrayList<DetailPageData>()
    private val pageAdapter = PageAdapter()

    var pageSelectListener: PageSelectListener? = null

    /** Where page selections are handled; the host sets its lifecycle scope. */
    var scope: CoroutineScope? = null

    /** The page last reported as selected, -1 before the first. */
    var currentPosition: Int = -1
        private set

    // How the next selection came about, and whether it drops the next-chapter preload.
    private var nextState: DetailState = DetailState.SCROLL
    private var nextReset = 1

    // The page whose visible player a drag hid, -1 when none is waiting to be shown again.
    private var dragHiddenPosition = -1

    init {
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager.adapter = pageAdapter
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        playerView.addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // While a finger drags the pager the covers show through.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    if (playerView.visibility == View.VISIBLE) dragHiddenPosition = currentPosition
                    playerView.visibility = View.INVISIBLE
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (dragHiddenPosition != -1 && dragHiddenPosition == currentPosition) {
                        playerView.visibility = View.VISIBLE
                    }
                    dragHiddenPosition = -1
                }
            }

            override fun onPageSelected(position: Int) {
                dispatchSelected(position)
            }
        })
    }

    val pageCount: Int
        get() = pages.size

    fun pageAt(position: Int): DetailPageData? = pages.getOrNull(position)

    /** Shows [list] and selects [start] (state INIT). */
    fun setData(list: List<DetailPageData>, start: Int) {
        pages.clear()
        pages.addAll(list)
        pageAdapter.notifyDataSetChanged()
        currentPosition = -1
        if (pages.isEmpty()) return
        select(start.coerceIn(0, pages.size - 1), DetailState.INIT, 1)
    }

    /** Jumps to [position] as picked from the episode list. */
    fun skip(position: Int) {
        select(position, DetailState.CHOOSE, 1)
    }

    /** Moves to [position] without animation and reports it with [state]. */
    fun select(position: Int, state: DetailState, resetPreLoad: Int) {
        if (position !in pages.indices) return
        nextState = state
        nextReset = resetPreLoad
        if (viewPager.currentItem != position) {
            viewPager.setCurrentItem(position, false)
        }
        // ViewPager2 reports nothing when the item does not change (for example the first page).
        if (currentPosition != position) {
            dispatchSelected(position)
        }
    }

    private fun dispatchSelected(position: Int) {
        if (position == currentPosition || position !in pages.indices) return
        currentPosition = position
        val state = nextState
        val reset = nextReset
        // A selection the pager makes by itself is a swipe.
        nextState = DetailState.SCROLL
        nextReset = 1
        val listener = pageSelectListener ?: return
        scope?.launch { listener.onPageSelected(reset, position, state) }
    }

    /** Renders [player]'s video on the surface (null detaches the current one). */
    fun setPlayer(player: Player?) {
        if (this.player === player) return
        this.player?.let {
            it.removeListener(videoListener)
            it.clearVideoSurfaceView(surfaceView)
        }
        this.player = player
        player?.let {
            it.setVideoSurfaceView(surfaceView)
            it.addListener(videoListener)
        }
    }

    /** Shows the player over the selected page (after its first frame is ready). */
    fun showPlayer(show: Boolean) {
        playerView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /** Redraws one page, for example after its episode was unlocked. */
    fun notifyPageChanged(position: Int) {
        if (position in pages.indices) pageAdapter.notifyItemChanged(position)
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val frame = FrameLayout(parent.context)
            // ViewPager2 requires pages that fill it.
            frame.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            frame.setBackgroundColor(Color.BLACK)
            val cover = ImageView(parent.context)
            cover.scaleType = ImageView.ScaleType.CENTER_CROP
            frame.addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val lock = TextView(parent.context)
            lock.setText(R.string.detail_episode_locked)
            lock.setTextColor(Color.WHITE)
            lock.gravity = Gravity.CENTER
            frame.addView(lock, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            return PageHolder(frame, cover, lock)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pages[position]
            holder.lock.visibility = if (page.episode.unlock) View.GONE else View.VISIBLE
            if (page.cover.isNotEmpty()) {
                Glide.with(holder.cover).load(page.cover).into(holder.cover)
            } else {
                Glide.with(holder.cover).clear(holder.cover)
                holder.cover.setImageDrawable(null)
            }
        }
    }

    private class PageHolder(view: View, val cover: ImageView, val lock: TextView) :
        RecyclerView.ViewHolder(view)
}
