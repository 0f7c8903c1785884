package unnamed;

import android.view.View;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

/**
 * A tap on a drama row, with the item and position the row had when it was bound. Kind 2 is a
 * DramaListAdapter row (its listener, told the list's statDesc), kind 0 a DramaAdapter My List row
 * (its pendingBinding), kind 1 a DramaAdapter drama row (its clickCallback). Kind 3 is the Home
 * feed's item callback: it opens the tapped drama from the HomeFragment.
 */
public final class ItemClickListener2 implements View.OnClickListener, DramaClickCallback {
    public final DramaInfoItem item;
    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemClickListener2(DramaInfoItem item, Object adapter, int position, int kind) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    public ItemClickListener2(DramaAdapter adapter, DramaInfoItem item, int position) {
        this(item, adapter, position, 1);
    }

    public ItemClickListener2(HomeFragment fragment) {
        this(null, fragment, 0, 3);
    }

    @Override
    public void onClick(DramaInfoItem item, String scene) {
        ((HomeFragment) this.adapter).openDramaDetail(item, scene);
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BindingCallback callback = ((DramaAdapter) this.adapter).pendingBinding;
                if (callback != null) {
                    callback.onItemClick(this.item, this.position);
                }
                return;
            }
            case 1: {
                DramaClickCallback callback = ((DramaAdapter) this.adapter).clickCallback;
                if (callback != null) {
                    callback.onClick(this.item, "drama_list");
                }
                return;
            }
            default: {
                DramaListAdapter listAdapter = (DramaListAdapter) this.adapter;
                ItemListener listener = listAdapter.listener;
                if (listener != null) {
                    listener.onItemClick(this.item, this.position, listAdapter.statDesc);
                }
            }
        }
    }
}
