package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page of the Shorts feed; binding is set by the adapter when the holder is created. */
class FeedListViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    var binding: ShortsItemBinding? = null
}
