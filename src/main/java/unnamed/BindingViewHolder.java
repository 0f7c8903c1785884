package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A row whose view is a data-binding layout's root; binding is the binding attached to it. */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BindingViewHolder(View root) {
        super(root);
        this.binding = DataBindingUtil.getBinding(root);
    }
}
