/*
 * RecyclerView adapter over a list of items that all use one item layout, with binding left to
 * subclasses through bindItem. Holders are inflated from that layout, and at creation each view
 * whose id is a key in clickIds gets a click handler. Placeholder holders get a full-size empty
 * frame and are never bound. Item ids are positions, so they change whenever items move.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;

import java.util.List;

public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SparseArray<Object> clickIds;
    /**
     * Must be set before the adapter is queried, because getItemCount uses it without a null
     * check.
     */
    public List<Object> items;

    public abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

    @Override 
    public final int getItemCount() {
        return items.size();
    }

    @Override 
    public final long getItemId(int position) {
        return position;
    }

    @Override 
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override 
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaceholderViewHolder) {
            return;
        }
        // getOrNull yields null for a position outside the list, so bindItem must accept a null
        // item.
        Object item = CollectionsKt.getOrNull(items, position);
        bindItem(holder, item);
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads never produce a partial update: an empty list takes the full bind path, and a
        // non-empty one still rebinds the whole item.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (holder instanceof PlaceholderViewHolder) {
            return;
        }
        Object item = CollectionsKt.getOrNull(items, position);
        bindItem(holder, item);
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type of the full-size placeholder holder.
        if (viewType == 268436821) {
            android.widget.FrameLayout placeholder = new android.widget.FrameLayout(parent.getContext());
            placeholder.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return new PlaceholderViewHolder(placeholder);
        }
        
        // The parent is passed only for layout parameters, with attachToRoot false, since
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_mobi_task, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        
        // Only the keys of clickIds are used. Each matching view is wired once per holder, so its
        // handler stays in place when the holder is rebound to other items. Ids not found in the
        // layout are skipped.
        if (clickIds != null) {
            for (int i = 0; i < clickIds.size(); i++) {
                int key = clickIds.keyAt(i);
                View findViewById = holder.itemView.findViewById(key);
                if (findViewById != null) {
                    findViewById.setOnClickListener(new ClickHandler(1, holder, ItemListAdapter.this));
                }
            }
        }
        
        return holder;
    }

    @Override 
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override 
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        getItemViewType(holder.getBindingAdapterPosition());
    }

    @Override 
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        
    }
}
