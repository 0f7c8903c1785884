package unnamed

import android.view.View

/** A click on a child view of an ItemListAdapter row (ClickHandler kind 1). */
interface ItemClickListener {
    fun onItemClick(adapter: ItemListAdapter, view: View, position: Int)
}
