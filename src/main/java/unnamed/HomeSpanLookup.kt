package unnamed

import androidx.recyclerview.widget.GridLayoutManager

/** Span sizes of the Home feed's grid: every section row spans all of its columns. */
class HomeSpanLookup(private val fragment: HomeFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = fragment.spanCount
}
