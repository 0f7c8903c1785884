/*
 * Feeds DiffUtil the adapter's current items as the old list and the supplied list as the new one.
 * A pair counts as the same item only when drama id, collect flag and watched index all match.
 * Because contents are never reported the same, every matched pair is still dispatched as a change
 * and rebound.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DramaDiffCallback extends DiffUtil.Callback {
    public final DramaAdapter adapter;
    public final List newList;

    public DramaDiffCallback(DramaAdapter dramaAdapter, List list) {
        this.adapter = dramaAdapter;
        this.newList = list;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Reads adapter.items while the diff runs, so the adapter's list must keep its old
        // contents until the result is computed.
        List list = this.adapter.items;
        // A changed collect state or watched index makes DiffUtil see a removal plus an insertion
        // instead of an in-place change.
        if (Intrinsics.areEqual(((DramaInfoItem) list.get(oldItemPosition)).getDrama_id(), ((DramaInfoItem) this.newList.get(newItemPosition)).getDrama_id()) && ((DramaInfoItem) list.get(oldItemPosition)).isCollect() == ((DramaInfoItem) this.newList.get(newItemPosition)).isCollect() && ((DramaInfoItem) list.get(oldItemPosition)).getWatchedIndex() == ((DramaInfoItem) this.newList.get(newItemPosition)).getWatchedIndex()) {
            return true;
        }
        return false;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.adapter.items.size();
    }
}
