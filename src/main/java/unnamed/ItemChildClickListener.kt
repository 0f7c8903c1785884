package unnamed

import android.view.View

/** Passes the clicked row's position to onClick (the Rewards tab's claim buttons). */
class ItemChildClickListener(private val onClick: (Int) -> Unit) : ItemClickListener {
    override fun onItemClick(adapter: ItemListAdapter, view: View, position: Int) {
        onClick(position)
    }
}
