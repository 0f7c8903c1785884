package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** ItemListAdapter's full-size placeholder row; it carries no item. */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
