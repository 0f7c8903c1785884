package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zhpan.bannerview.BannerViewPager

/** Told of a tap on a banner page, with the page's index in the banner's items. */
fun interface OnPageListener {
    fun onPageSelected(position: Int)
}

/**
 * The banner an adapter fills: its pager, the listener told of page taps, and whether a tap also
 * moves the pager to the page tapped (syncPager).
 */
class BannerHost(val pager: BannerViewPager, val listener: OnPageListener, val syncPager: Boolean)

/** One banner page's view. */
class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * The pages of a banner: each of [items] is shown in a [layoutId] view by [bind]; a tap on a page
 * goes to the host's listener (ClickHandler kind 0). Taps are dropped while no host is set.
 */
class BannerAdapter(
    val items: List<Any?>,
    private val layoutId: Int,
    private val bind: (BannerViewHolder, Any?) -> Unit,
) : RecyclerView.Adapter<BannerViewHolder>() {
    var host: BannerHost? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val holder = BannerViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        holder.itemView.setOnClickListener(ClickHandler(0, this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        bind(holder, items[wrapIndex(position, items.size)])
    }
}
