/*
 * Drives the Home feed's outer RecyclerView by mapping each DramaHomeListBean's dramaType to one
 * of five view types. The carousel type builds a ViewPager2 with side padding and a PageAdapter
 * whose page changes go to HomePageChangeCallback. Every other type builds a titled row holding a
 * horizontal inner RecyclerView, whose layout manager and card adapter depend on the type. Holders
 * are created with their inner adapter already attached, so onBindViewHolder only pushes the row's
 * data, and for cards the shared actionHolder, into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.model.DramaHomeListBean

/**
 * The Home feed: one row per DramaHomeListBean. RECOMMEND is a carousel with a preview of the
 * page in view; HORIZONTAL, TOP3, HORIZONTAL_GRID and HIS are titled rows of drama cards.
 * Taps in the carousel go to onItemClick (scene "RECOMMEND", through ClickHandler 3); taps on
 * cards run actionHolder.
 */
class DramaListAdapter2(val context: FragmentActivity) : RecyclerView.Adapter<DramaViewHolder>() {
    private val rows = ArrayList<DramaHomeListBean>()
    var onItemClick: DramaClickCallback? = null
    var actionHolder: ActionCallbackHolder? = null

    /** The carousel's page in view, and the page drawn as selected. */
    var pagePosition = 0
    var selectedIndex = 0

    /** Inset at each side of the carousel's pages, so that the neighbours show. */
    val pageInset: Int by lazy { LambdaDispatcher(this, 12).invoke() as Int }

    fun setData(list: List<DramaHomeListBean>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Any type string not listed falls back to the plain horizontal row; for example, a row typed
     * "NEW" draws as TYPE_HORIZONTAL.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position].dramaType) {
        "RECOMMEND" -> TYPE_RECOMMEND
        "TOP3" -> TYPE_TOP3
        "HORIZONTAL_GRID" -> TYPE_GRID
        "HIS" -> TYPE_HISTORY
        else -> TYPE_HORIZONTAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_RECOMMEND) {
            val binding = RecommendBinding2.inflate(inflater, parent, false)
            val pager = DataBindingBase.require<ViewPager2>(binding.rootLayout, R.id.vp_main)
            // Padding at both sides together with offscreenPageLimit 1 keeps the neighbouring
            // pages laid out beside the page in view.
            pager.setPadding(pageInset, 0, pageInset, 0)
            pager.offscreenPageLimit = 1
            val pages = PageAdapter(context)
            pages.onTitleClick = ClickHandler(3, binding, this)
            binding.setAdapter(pages)
            pager.registerOnPageChangeCallback(HomePageChangeCallback(this, binding, pages))
            return DramaViewHolder(binding.root)
        }
        // Horizontal and history rows share one layout, and top-3 and grid rows share another.
        // Both are read through HomeRowBindingImpl.Views, so either layout has to provide title()
        // and list().
        val binding = if (viewType == TYPE_HORIZONTAL || viewType == TYPE_HISTORY) {
            HomeTypeHorizontalBinding.inflate(inflater, parent, false)
        } else {
            HomeListTypeNormalBinding.inflate(inflater, parent, false)
        }
        val list = (binding as HomeRowBindingImpl.Views).list()
        // Only the grid type gets a two-row horizontal grid; every other type scrolls a single row
        // sideways.
        list.layoutManager = if (viewType == TYPE_GRID) {
            GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        // The card adapter is fixed at creation for each view type. RecyclerView reuses a holder
        // only for rows of the same type, so the DramaCardAdapter cast at bind time finds the
        // adapter made for that type.
        list.adapter = when (viewType) {
            TYPE_TOP3 -> DramaCoverAdapter(context)
            TYPE_GRID -> DramaGridAdapter(context)
            TYPE_HISTORY -> DramaThumbAdapter(context)
            else -> DramaRowAdapter(context)
        }
        return DramaViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val row = rows[position]
        val binding = holder.binding
        if (binding is RecommendBinding2) {
            val pages = binding.adapter
            // currentPosition is set before setData so the page adapter sees the remembered page
            // when it rebinds. setCurrentItem with smoothScroll false then jumps there without
            // animation.
            pages.currentPosition = pagePosition
            pages.setData(row.list)
            DataBindingBase.require<ViewPager2>(binding.rootLayout, R.id.vp_main).setCurrentItem(pagePosition, false)
            return
        }
        val views = binding as HomeRowBindingImpl.Views
        views.title().text = row.title
        val cards = views.list().adapter as DramaCardAdapter
        // actionHolder is copied on every bind, so a holder created before it was assigned still
        // gets the current one.
        cards.actionHolder = actionHolder
        cards.setData(row.list)
    }

    private companion object {
        const val TYPE_RECOMMEND = 0
        const val TYPE_HORIZONTAL = 1
        const val TYPE_TOP3 = 2
        const val TYPE_GRID = 3
        const val TYPE_HISTORY = 4
    }
}
