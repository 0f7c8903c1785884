package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of an ItemListAdapter. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
