package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row made from a data-binding layout; binding is the binding attached to its root. */
class DramaViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    @JvmField
    val binding: ViewDataBinding? = DataBindingUtil.getBinding(root)
}
