/*
 * Hides the home fragment's indicator as soon as a RecyclerView leaves the idle state. On dragging
 * or settling the owner's binding is fetched and its indicator set to GONE; the idle state does
 * nothing, so nothing here shows it again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class HideOnScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment owner;

    public HideOnScrollListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            // A null binding or null indicator leaves the view untouched.
            HomeBinding binding = (HomeBinding) this.owner.getBinding();
            if (binding != null) {
                View indicator = binding.indicator;
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        }
    }
}
