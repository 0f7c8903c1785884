package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of span columns: rows that fill the width get none (their insides are
 * padded); single cells get an even gap between columns and below.
 */
class SpaceItemDecoration(private val span: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize >= span) {
            return
        }
        val gap = (8 * view.resources.displayMetrics.density).toInt()
        val column = params.spanIndex
        outRect.left = gap - column * gap / span
        outRect.right = (column + 1) * gap / span
        outRect.bottom = gap
    }
}
