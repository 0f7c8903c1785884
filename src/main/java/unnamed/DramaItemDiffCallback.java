/*
 * Tells DiffUtil how to compare the adapter's current items with a new list. Items count as the
 * same entry when their drama ids are equal. The old list is read live from adapter.items, so the
 * diff must run before the adapter swaps in the new list.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DramaItemDiffCallback extends DiffUtil.Callback {
	public final DramaListAdapter adapter;
	public final List newList;

	public DramaItemDiffCallback(DramaListAdapter dramaListAdapter, List list) {
		this.adapter = dramaListAdapter;
		this.newList = list;
	}

	@Override
	public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		// Always false, so every matched item is reported as changed and is rebound.
		return false;
	}

	@Override
	public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		return Intrinsics.areEqual(((DramaInfoItem) this.adapter.items.get(oldItemPosition)).getDrama_id(), ((DramaInfoItem) this.newList.get(newItemPosition)).getDrama_id());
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
